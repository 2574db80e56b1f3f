package app.ads.loader;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

/**
 * The views of the onboarding screen: the root, the next button and the page pager.
 * For the page indicator's animations it is also where each new animation value goes: the value
 * is kept and the indicator view (target), when set, is redrawn.
 */
public final class OnboardingBinding {

    public final LinearLayout root;
    public final AppCompatImageView nextButton;
    public final ViewPager pager;
    public final int kind;
    public View target;
    public Object value;

    public OnboardingBinding(LinearLayout root, AppCompatImageView nextButton, ViewPager pager, int kind, boolean unused) {
        this.root = root;
        this.nextButton = nextButton;
        this.pager = pager;
        this.kind = kind;
    }

    public OnboardingBinding(View target) {
        this(null, null, null, 0, false);
        this.target = target;
    }

    public void update(Object value) {
        this.value = value;
        if (target != null) {
            target.invalidate();
        }
    }
}
