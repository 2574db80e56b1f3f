package overlay.ui2;

import android.content.Intent;

import app.overlay.support.Prefs;

import com.ixvinix.overlay.activity.MainActivity;
import com.ixvinix.overlay.activity.OnboardingActivity;
import com.ixvinix.overlay.activity.SplashActivity;

/**
 * The splash screen's start-up steps. kind 0 (on its own thread) counts this opening and notes
 * the first one's time; kind 1 (on the main thread) opens the onboarding until it has been
 * completed, the main screen afterwards, and closes the splash screen.
 */
public final class SplashStartupRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashStartupRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            Prefs.setOpenAppCount(Prefs.getOpenAppCount() + 1);
            String firstOpen = Prefs.getFirstOpenTime();
            if (firstOpen == null || firstOpen.isEmpty()) {
                Prefs.setFirstOpenTime(String.valueOf(System.currentTimeMillis()));
            }
            return;
        }
        Class next = Prefs.getCompleteOnboarding() ? MainActivity.class : OnboardingActivity.class;
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }
}
