/*
 * Hides one of a ContactDialerView's two holders once an animation finishes, choosing which one by
 * the mode given at construction.
 */
package app.overlay.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ixvinix.overlay.view.overlay.ContactDialerView;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final /* synthetic */ int visibilityMode;
    public final /* synthetic */ ContactDialerView view;

    public AnimatorEndListener(ContactDialerView contactDialerView, int i) {
        super();
        this.visibilityMode = i;
        this.view = contactDialerView;
    }

    public final void onAnimationEnd(Animator animator) {
        // Mode 0 sets dialerHolder to GONE (8); every other mode sets contactHolder to GONE, so
        // any mode value other than 0 hides the contact holder.
        switch (this.visibilityMode) {
            case 0:
                this.view.dialerHolder.setVisibility(8);
                return;
            default:
                this.view.contactHolder.setVisibility(8);
                return;
        }
    }
}
