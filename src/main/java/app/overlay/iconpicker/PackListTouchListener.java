/*
 * Touch handler that lets IconPackDialog's pack list (mode 0) or icon grid (other modes) scroll
 * inside its parent. When the view is scrolled past its first item, ACTION_DOWN (0) asks the
 * parent not to intercept touches, and ACTION_UP (1) allows interception again. When the first
 * item is visible, the parent keeps control. Whenever it returns, it returns false, so the view
 * still handles the event itself.
 */
package app.overlay.iconpicker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

public final class PackListTouchListener implements View.OnTouchListener {
    public final int mode;
    public final IconPackDialog dialog;

    public PackListTouchListener(IconPackDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                IconPackDialog dialog = this.dialog;
                lf.g_2.e("this$0", dialog);
                AdapterView adapterView = dialog.mListView;
                if (adapterView != null) {
                    // A first visible position of 0 means the list is at its top. A list scrolled
                    // so that row 3 is first reports 3 and keeps the gesture from the parent.
                    if (adapterView.getFirstVisiblePosition() != 0) {
                        int action = motionEvent.getAction();
                        if (action != 0) {
                            if (action == 1) {
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        } else {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    return false;
                }
                // Reached only when mListView is null; the method then throws instead of
                // returning.
                lf.g_2.h("mListView");
                throw null;

            default:
                IconPackDialog dialog2 = this.dialog;
                lf.g_2.e("this$0", dialog2);
                AdapterView adapterView2 = dialog2.mGridView;
                if (adapterView2 != null) {
                    if (adapterView2.getFirstVisiblePosition() != 0) {
                        int action2 = motionEvent.getAction();
                        if (action2 != 0) {
                            if (action2 == 1) {
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        } else {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    return false;
                }
                lf.g_2.h("mGridView");
                throw null;
        }
    }
}
