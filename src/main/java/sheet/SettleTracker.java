package sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tasks.DeferredTask;

/**
 * Drives a bottom sheet towards targetState one animation frame at a time: each step is a
 * DeferredTask of kind 11 posted on the sheet's view, and settlingPosted keeps a second one from
 * being posted while one is pending.
 */
public final class SettleTracker {
    public final BottomSheetBehavior behavior;
    public final View view;
    public int targetState;
    public boolean settlingPosted;

    public SettleTracker(BottomSheetBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void settleToState(int state) {
        targetState = state;
        if (!settlingPosted) {
            view.postOnAnimation(new DeferredTask(this, 11));
            settlingPosted = true;
        }
    }
}
