// Stands in for the settle state of the material library's swipe-to-dismiss behaviour (its
// internals, merged into the app's ServiceTask): the real class keeps its drag helper and dismiss
// listener package-private, so this subclass holds the two that the settle step reads.
package app.drag;

import android.view.View;

import drag.DragHelper;
import tooltip.ToolTipBinding;

public class SwipeDismissBehavior<V extends View> extends com.google.android.material.behavior.SwipeDismissBehavior<V> {
    /** Settles the dragged view; null until a drag starts. */
    public DragHelper x;
    /** Told when the view has been swiped away. */
    public ToolTipBinding y;
}
