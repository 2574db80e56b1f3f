package callbacks;

import androidx.customview.widget.ViewDragHelper;

import com.ixvinix.overlay.OverlaysApp;

/**
 * ViewDragHelper.Callback under the name the drawer's drag rules extend; getApp gives the running
 * application to the deferred tasks that send broadcasts from it.
 */
public abstract class DragCallback extends ViewDragHelper.Callback {
    public static OverlaysApp getApp() {
        return OverlaysApp.instance;
    }
}
