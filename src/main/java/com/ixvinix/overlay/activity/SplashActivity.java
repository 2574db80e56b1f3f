/*
 * Starts the app from its launch screen. onCreate first sets the window fullscreen. Unless f_2.S
 * returns true for this activity, it builds an fq object from the iab_key string and publishes
 * that object and this activity through static fields of OverlayController. It then starts
 * SplashStartupRunnable mode 0 on a background thread and checks in Prefs whether rating may be
 * enabled. Last, it queues SplashStartupRunnable mode 1 on the main thread.
 */
package com.ixvinix.overlay.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.Analytics;
import app.analytics.Logger2;
import core.AppContext;
import app.ads.OverlayController;
import app.overlay.support.Prefs;
import app.overlay.support.RatingPrompt;
import overlay.ui2.SplashStartupRunnable;
import app.util.AppUtils;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;
import com.google.android.gms.internal.ads.fq;

import java.util.concurrent.TimeUnit;

public final class SplashActivity extends AppCompatActivity {

    public static final int NO_FLAGS = 0;

    /**
     * The function is first called and is responsible for starting the app.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(bundle);

        if (!f_2.S(this)) {
            // Stored in a static field, so OverlayController keeps a reference to this activity
            // after onCreate returns.
            OverlayController.activity = this;
            fq billingConnector = new fq(this, getString(R.string.iab_key));
            billingConnector.j = c_2.l("overlays_pro");
            billingConnector.f = true;
            billingConnector.c();
            OverlayController.billingConnector = billingConnector;
            billingConnector.i = new OverlayController();
        }

        // Mode 0 runs off the main thread at the same time as the rest of onCreate, and nothing
        // here waits for it.
        new Thread(new SplashStartupRunnable(this, 0)).start();

        // Decide whether the user may be asked for a rating
        RatingPrompt ratingPrompt = RatingPrompt.INSTANCE;
        // Once the user has rated, the whole eligibility check and its log line are skipped.
        if (!Prefs.hasRated()) {
            String firstLaunch = Prefs.getFirstLaunchTime();
            long toDays;
            // A missing or empty first-launch time counts as 0 days, which on its own fails the
            // 3-day rule below.
            if (firstLaunch != null && firstLaunch.length() != 0) {
                String firstLaunchTime = Prefs.getFirstLaunchTime();
                long parseLong = Long.parseLong(firstLaunchTime);
                long elapsed = System.currentTimeMillis() - parseLong;
                // toDays truncates. 71 hours since first launch gives 2 days, and 345,600,000 ms
                // gives exactly 4.
                toDays = TimeUnit.MILLISECONDS.toDays(elapsed);
            } else {
                toDays = 0L;
            }
            Logger2 logger = Logger2.INSTANCE;
            logger.info(AppUtils.getClassSimpleName(ratingPrompt),
                    "Rating: Allow rating: " + Prefs.isRatingAllowed() + ". Open app count: " + Prefs.getOpenAppCount()
                    + ". Days since first: " + toDays + " Profiled triggered count: "
                    + Prefs.getProfilesTriggeredCount() + " Apps triggered count: " + Prefs.getAppsTriggeredCount());
            // The user is eligible when there are at least 2 profile triggers or at least 3 app
            // triggers, and also at least 3 opens and at least 3 days. For example, 1 profile
            // trigger, 3 app triggers, 5 opens and 3 days passes.
            if ((Prefs.getProfilesTriggeredCount() >= 2 || Prefs.getAppsTriggeredCount() >= 3)
                    && Prefs.getOpenAppCount() >= 3 && toDays >= 3L) {
                OverlaysApp app = OverlaysApp.instance;
                if (f_2.g(AppContext.getContext())) {
                    logger.info(AppUtils.getClassSimpleName(ratingPrompt), "Rating: User is allowed to rate");
                    // The flag is set to true inside this branch, so the first-time event and step
                    // 1 happen only once. Later eligible launches only log.
                    if (!Prefs.isRatingAllowed()) {
                        logger.info(AppUtils.getClassSimpleName(ratingPrompt), "Rating: Show rating for first time");
                        Prefs.setRatingAllowed(true);
                        Analytics.INSTANCE.logEvent("rating flow", -1, "rating first");
                        Prefs.setRatingStep(1);
                        if (f_2.P()) {
                            Toast.makeText(AppContext.getContext(), "Allow to rate", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }

        // This is posted from the main thread while onCreate is running, so mode 1 runs only after
        // onCreate returns.
        new Handler(Looper.getMainLooper()).post(new SplashStartupRunnable(this, 1));
    }
}
