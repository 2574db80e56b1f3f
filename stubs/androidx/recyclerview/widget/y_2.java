// Neighbour of the page-indicator library's (com.rd) worm animation that overlay.ui.AnimationDispatcher
// holds: the update listener it attaches, just enough for that code to compile. It applies nothing;
// the app's own indicator (com.rd.PageIndicatorView) does not animate.
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

public final class y_2 implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int kind;

    public y_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
