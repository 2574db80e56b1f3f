package overlay.ui2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixvinix.overlay.activity.OnboardingActivity;

/**
 * On the permissions page (1) the next button shows only once overlays may be drawn and the
 * test overlay has been seen; on the other pages it always shows.
 */
public final class OnboardingPageListener implements ViewPager.OnPageChangeListener {
    public final OnboardingActivity activity;

    public OnboardingPageListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        boolean show = position != 1 || (activity.getDrawPermissionGranted() && activity.getOverlayShown());
        activity.getBinding().nextButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
