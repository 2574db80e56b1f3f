/*
 * Coroutine block that, when invoked with a scope and a continuation, creates a new instance bound
 * to the same browser view and runs its body at once. The body never suspends, shows a short toast
 * from the browser view's context, and returns the unit value.
 */
package app.overlay.listeners;

import android.content.Context;
import android.widget.Toast;

import kotlin.coroutines.Continuation;
import core.VoidValue;
import coroutines.SuspendBlock;
import functions.TwoArgFunction;
import scopes.CoroutineScope;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.overlay.BrowserView;

/**
 * Shows a toast once a bookmark was added.
 */
public final class BookmarkAddedCoroutine extends SuspendBlock implements TwoArgFunction {
    public final BrowserView browser;

    @Override
    public final Object invoke(Object coroutineScopeObj, Object dcObj) {
        return ((BookmarkAddedCoroutine)this.create((Continuation)dcObj, (CoroutineScope)coroutineScopeObj)).invokeSuspend(VoidValue.INSTANCE);
    }

    public BookmarkAddedCoroutine(BrowserView browser, Continuation dc) {
        super(2, dc);
        this.browser = browser;
    }

    @Override
    public final Continuation create(Continuation dc, Object object) {
        // The second argument is ignored; only the browser view is carried into the new instance.
        return new BookmarkAddedCoroutine(this.browser, dc);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.t(obj);
        Context context = this.browser.getContext();
        // Toast.makeText needs a thread with a Looper, so this block must resume on such a thread.
        Toast.makeText(context, R.string.browser_bookmarks_added, Toast.LENGTH_SHORT).show();
        return VoidValue.INSTANCE;
    }
}
