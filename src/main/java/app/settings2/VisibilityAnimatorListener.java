/*
 * Animator listener that tidies up the floating action buttons of an AppsTabFragment once an
 * animation ends. Mode 0 hides the create, find and add action rows with their labels and FABs.
 * Any other mode makes the FAB background transparent and gone. Both cases act only if
 * fabsExpanded is false when the animation ends, so expanding again mid-animation leaves the views
 * shown.
 */
package app.settings2;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {

    /**
     * 0 selects the action-row cleanup; any other value selects the background cleanup.
     */
    public final int mode;

    public final AppsTabFragment fragment;

    public VisibilityAnimatorListener(AppsTabFragment appsTabFragment, int i) {
        this.mode = i;
        this.fragment = appsTabFragment;
    }

    /**
     * No-op; Android still calls onAnimationEnd after a cancel, so the cleanup runs then too.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0: {
                AppsTabFragment fragment = this.fragment;
                // Read at end time rather than at start, since the expanded state may change while
                // the animation runs.
                if (!fragment.fabsExpanded) {
                    ((LinearLayout) fragment.getBinding().detailActionCreate).setVisibility(8);
                    ((AppCompatTextView) fragment.getBinding().detailActionCreateLabel).setVisibility(8);
                    ((FloatingActionButton) fragment.getBinding().detailActionCreateFab).hide();
                    ((LinearLayout) fragment.getBinding().detailActionFind).setVisibility(8);
                    ((LinearLayout) fragment.getBinding().detailActionFindLabel).setVisibility(8);
                    ((FloatingActionButton) fragment.getBinding().detailActionFindFab).hide();
                    ((LinearLayout) fragment.getBinding().detailActionAdd).setVisibility(8);
                    ((AppCompatTextView) fragment.getBinding().detailActionAddLabel).setVisibility(8);
                    ((FloatingActionButton) fragment.getBinding().detailActionAddFab).hide();
                }
                return;
            }
            default: {
                AppsTabFragment fragment = this.fragment;
                // Alpha is reset to 0 as well as hiding the view, so the next time it is shown it
                // starts transparent.
                if (!fragment.fabsExpanded) {
                    ((View) fragment.getBinding().appsFabBg).setAlpha(0.0f);
                    ((View) fragment.getBinding().appsFabBg).setVisibility(8);
                }
                return;
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
