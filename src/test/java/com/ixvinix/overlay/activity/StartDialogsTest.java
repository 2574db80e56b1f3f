/*
 * Tests of the dialogs the main activity may show when it starts, found by their fragment tags
 * "rateDialog" and "whatsNew". Each simulated launch tears down the previous main activity and
 * starts a new AppRun. The Prefs values written between launches decide what the next start shows:
 * open count, first open time, triggered-profile count, and the installed versionCode.
 * reviewRequested detects an in-app review request from PlayCore log lines rather than from any
 * return value.
 */
package com.ixvinix.overlay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import app.dialogs.ManualRateDialog;
import app.dialogs.WhatsNewDialog;
import app.overlay.support.Prefs;
import com.ixvinix.overlay.AppRun;
import com.ixvinix.overlay.R;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The main screen's what's-new dialog after an update and its rate dialog once the app's counters allow it. */
@RunWith(RobolectricTestRunner.class)
public class StartDialogsTest {

    /** The user leaves the main screen and opens the app again from the launcher. */
    static AppRun restart(AppRun previous) throws Exception {
        // The activity goes through pause, stop and destroy in lifecycle order, and idle then runs
        // any work posted during teardown before the next start.
        previous.main.pause().stop().destroy();
        previous.idle();
        return AppRun.start();
    }

    static DialogFragment dialog(AppRun run, String tag) {
        // This returns null when no fragment has the tag, which the tests use to assert that a
        // dialog is absent.
        return (DialogFragment) run.mainActivity().getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Three opens over three days with two profiles triggered, then one more open: the splash screen allows rating. */
    static AppRun startWithRatingAllowed() throws Exception {
        AppRun first = AppRun.start();
        assertNull("a new user is asked to rate", dialog(first, "rateDialog"));
        // These values are written after the first start so they are in place at the next one. The
        // first open time is three days plus 60,000 ms ago, which keeps the elapsed time strictly
        // past three whole days.
        Prefs.setOpenAppCount(3);
        Prefs.setFirstOpenTime(String.valueOf(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3) - 60_000));
        Prefs.setTimesTriggeredProfileValue(2);
        return restart(first);
    }

    static boolean reviewRequested() {
        // Logs build up over the whole test, so one earlier request keeps this true.
        return ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("requestInAppReview"));
    }

    @Test
    public void aLikeInTheRateDialogAsksForTheInAppReviewOnce() throws Exception {
        AppRun run = startWithRatingAllowed();
        ManualRateDialog rate = (ManualRateDialog) dialog(run, "rateDialog");
        assertNotNull("no rate dialog", rate);
        rate.getDialog().findViewById(R.id.manual_rate).performClick();
        run.idle();
        assertNull(dialog(run, "rateDialog"));
        assertTrue("no in-app review requested", reviewRequested());
        // The restart is the next launch after the like, and it must show no rate dialog.
        assertNull("asked to rate again", dialog(restart(run), "rateDialog"));
    }

    @Test
    public void aDislikeInTheRateDialogWritesFeedback() throws Exception {
        AppRun run = startWithRatingAllowed();
        dialog(run, "rateDialog").getDialog().findViewById(R.id.manual_feedback).performClick();
        run.idle();
        // The feedback button starts a mail intent, seen here as the next started activity.
        Intent mail = run.nextActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertFalse(reviewRequested());
    }

    @Test
    public void closingTheRateDialogAsksNothing() throws Exception {
        AppRun run = startWithRatingAllowed();
        dialog(run, "rateDialog").getDialog().findViewById(R.id.dismiss_dialog).performClick();
        run.idle();
        assertNull(dialog(run, "rateDialog"));
        assertFalse(reviewRequested());
        // A null here means the close button started no activity at all.
        assertNull(run.nextActivity());
    }

    @Test
    public void afterAnUpdateWhatsNewShowsOnce() throws Exception {
        AppRun first = AppRun.start();
        assertNull("what's new on a new install", dialog(first, "whatsNew"));
        // Rating is also allowed here, so the check below shows that what's new takes the place of
        // the rate dialog on the same start.
        Prefs.setRatingAllowed(true);
        Prefs.setTimesTriggeredProfileValue(2);
        // Raising the installed versionCode by one is what the next start sees as an update.
        shadowOf(first.app.getPackageManager()).getInternalMutablePackageInfo(first.app.getPackageName()).versionCode += 1;

        AppRun updated = restart(first);
        DialogFragment whatsNew = dialog(updated, "whatsNew");
        assertNotNull("no what's new after the update", whatsNew);
        assertNull(dialog(updated, "rateDialog"));
        whatsNew.getDialog().findViewById(R.id.rate_liked).performClick();
        updated.idle();
        assertTrue("no in-app review requested", reviewRequested());
        // Its dismissal starts the rating counters over.
        assertFalse(Prefs.isRatingAllowed());
        assertEquals(0, Prefs.getProfilesTriggeredCount());

        // The version is unchanged since the last start, so this launch must not count as an
        // update.
        assertNull("what's new again", dialog(restart(updated), "whatsNew"));
    }
}
