package com.google.android.material.bottomsheet;

import drag.DragHelper;

/**
 * Opens BottomSheetBehavior's package-private members to the app's copy of the sheet's settling
 * step (tasks.DeferredTask kind 11); each call is handed to the real behavior.
 */
public final class BottomSheetInternals {

    private BottomSheetInternals() {
    }

    /** The behavior's drag helper, or null before the sheet is laid out. */
    public static DragHelper dragHelper(BottomSheetBehavior behavior) {
        return behavior.viewDragHelper == null ? null : new DragHelper(behavior.viewDragHelper);
    }

    public static int state(BottomSheetBehavior behavior) {
        return behavior.state;
    }

    public static void setStateInternal(BottomSheetBehavior behavior, int state) {
        behavior.setStateInternal(state);
    }
}
