package overlay.ui2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixvinix.overlay.activity.OnboardingActivity;

/**
 * The onboarding's next button (kind 0): it moves to the next page, and from the last page
 * opens the main screen.
 */
public final class OnboardingClickHandler implements View.OnClickListener {
    public final OnboardingActivity activity;
    public final int kind;

    public OnboardingClickHandler(OnboardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ViewPager pager = activity.getBinding().pager;
        int last = pager.getAdapter() != null ? pager.getAdapter().getCount() - 1 : 0;
        if (pager.getCurrentItem() < last) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            activity.openMainScreen();
        }
    }
}
