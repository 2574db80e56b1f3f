/*
 * Static forwarders for nested scrolling: each method passes its arguments unchanged to the
 * matching callback on the given ViewParent and returns that callback's boolean where it has one.
 * The helpers keep no state and check no order; the ViewParent contract expects
 * onStartNestedScroll first, onNestedScrollAccepted only after it returned true, then scroll and
 * fling events, and onStopNestedScroll last.
 */
package app.insets;

import android.view.View;
import android.view.ViewParent;

public abstract class NestedScrollHelper {

    /**
     * The parent writes the distances it consumed into iArr, index 0 for x and index 1 for y, so
     * callers must pass an array of at least two.
     */
    public static void dispatchNestedPreScroll(ViewParent viewParent, View view, int i10, int i11, int[] iArr) {
        viewParent.onNestedPreScroll(view, i10, i11, iArr);
    }

    public static void dispatchNestedScroll(ViewParent viewParent, View view, int i10, int i11, int i12, int i13) {
        viewParent.onNestedScroll(view, i10, i11, i12, i13);
    }

    public static boolean dispatchNestedPreFling(ViewParent viewParent, View view, float f, float f6) {
        return viewParent.onNestedPreFling(view, f, f6);
    }

    public static boolean dispatchNestedFling(ViewParent viewParent, View view, float f, float f6, boolean z) {
        return viewParent.onNestedFling(view, f, f6, z);
    }

    public static void onNestedScrollAccepted(ViewParent viewParent, View view, View view2, int i10) {
        viewParent.onNestedScrollAccepted(view, view2, i10);
    }

    public static boolean startNestedScroll(ViewParent viewParent, View view, View view2, int i10) {
        return viewParent.onStartNestedScroll(view, view2, i10);
    }

    public static void stopNestedScroll(ViewParent viewParent, View view) {
        viewParent.onStopNestedScroll(view);
    }

}
