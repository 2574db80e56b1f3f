/*
 * Walks a view and its descendants with an iterator driven by a coroutine, keying a
 * PoolingContainerListenerHolder on each view under a fixed tag id. When a holder already has
 * listeners, the walk stops by throwing the exception from ListenerErrors. So the walk completes
 * only when no visited view has registered listeners.
 */
package ui.pooling;

import android.view.View;

import java.util.ArrayList;

import collections.ArrayUtils;
import com.bumptech.glide.c_2;
import errors.ListenerErrors;
import iteration.DescendantViewIterator;
import lf.g_2;
import app.insets.ViewTreeCoroutine;

public abstract class ViewPoolingContainers {

    public static final int poolingContainerListenerTag = ViewTagIds.pooling_container_listener_holder_tag;

    public static final int isPoolingContainerTag = ViewTagIds.is_pooling_container_tag;

    // Visits the view and its descendants, making sure each one carries a listener holder tag.
    public static final void markPoolingContainers(View view) {
        g_2.e("<this>", view);
        ViewTreeCoroutine viewTreeCoroutine = new ViewTreeCoroutine(view, null);
        DescendantViewIterator iterator = new DescendantViewIterator();
        // The coroutine is created without being started, with the iterator as both receiver and
        // completion, and stored as the iterator's next step so iteration can resume it.
        iterator.nextStep = kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(viewTreeCoroutine, iterator, iterator);
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            int key = poolingContainerListenerTag;
            PoolingContainerListenerHolder tag = (PoolingContainerListenerHolder) child.getTag(key);
            if (tag == null) {
                tag = new PoolingContainerListenerHolder();
                child.setTag(key, tag);
            }
            ArrayList listeners = tag.listeners;
            int lastIndex = ArrayUtils.lastIndex(listeners);
            // lastIndex is 0 or more for any non-empty list, for example 0 with one listener, so
            // that case throws.
            if (-1 < lastIndex) {
                throw ListenerErrors.createNonEmptyException(lastIndex, listeners);
            }
        }
    }
}
