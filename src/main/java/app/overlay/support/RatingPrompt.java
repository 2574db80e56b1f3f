/*
 * Starts a Play Core in-app review request for an activity and handles its failure. requestReview
 * builds Play Core review objects from the application context. When their service client is
 * missing, it builds a task with com.bumptech.glide.e_2.l from a ReviewException carrying code -1;
 * otherwise it posts a ReviewRunnable to the client's handler and takes the task from a
 * ResultSource. Both paths then attach the same PreferenceChangeHandler listener to that task.
 * onReviewError reports a failure to the error logger and analytics and may show a toast.
 */
package app.overlay.support;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.f_2;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.review.ReviewException;

import java.util.HashMap;
import java.util.Locale;

import app.analytics.Analytics;
import app.analytics.Logger2;
import app.util.AppUtils;
import core.AppContext;
import app.preferences.PreferenceChangeHandler;
import logging.PlayCoreLogger;
import checks.NullChecks;

import tasks.ResultSource;
import tasks.PendingResult;

import reviewservice.ReviewRunnable;
import reviewservice.ReviewServiceClient;
import reviewerrors.ReviewErrorCodes;

public final class RatingPrompt {
    /**
     * onReviewError is an instance method, so callers reach it through this shared instance.
     */
    public static final RatingPrompt INSTANCE = new RatingPrompt();
    public static boolean pending = false;

    /**
     * Returns as soon as the request is set up; the outcome goes to the listener added at the end,
     * not to the caller.
     */
    public static void requestReview(Activity activity) {
        NullChecks.checkParameter("activity", activity);
        Context applicationContext = activity.getApplicationContext();
        // Falls back to the activity itself when getApplicationContext returns null.
        Context context = applicationContext == null ? activity : applicationContext;
        Object[] logArgs = new Object[1];
        com.google.android.play.core.review.e_2 reviewService = new com.google.android.play.core.review.e_2(context);
        com.google.android.play.core.review.b_2 reviewManager = new com.google.android.play.core.review.b_2(reviewService);
        com.google.android.play.core.review.e_2 managerService = reviewManager.a;
        logArgs[0] = managerService.b;
        PlayCoreLogger logger = com.google.android.play.core.review.e_2.c;
        logger.info("requestInAppReview (%s)", logArgs);
        ReviewServiceClient client = managerService.a;
        PendingResult task;
        if (client == null) {
            // Play Store service unavailable: fail the request with error code -1
            Object[] errorArgs = new Object[0];
            // Level 6 is Log.ERROR, so this message is written only when the PlayCore tag is
            // loggable at error level.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore",
                        PlayCoreLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", errorArgs));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap messages = ReviewErrorCodes.messages;
            Integer messageKey = -1;
            // The ternary binds the whole concatenation to its second branch. With no entry for
            // -1, the text ends right after "Review Error(-1): "; with an entry, it adds the
            // message and a documentation link built from ReviewErrorCodes.names.
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(messageKey) ? ""
                    : (String) messages.get(messageKey)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrorCodes.names.get(messageKey) + ")");
            Status status = new Status(-1, message);
            // The ReviewException is built from the status code alone, -1; the formatted message
            // stays in the Status.
            task = com.bumptech.glide.e_2.l(new ReviewException(status.getStatusCode()));
        } else {
            ResultSource source = new ResultSource();
            com.google.android.play.core.review.c_2 callback = new com.google.android.play.core.review.c_2(managerService, source, source);
            // The same ResultSource is passed twice; its result field is the task that the
            // listener below attaches to.
            ReviewRunnable runnable = new ReviewRunnable(client, source, source, callback);
            client.getHandler().post(runnable);
            task = source.result;
        }
        // Both branches meet here, so the -1 failure and the posted request reach the same
        // listener, which also receives the manager and the activity.
        task.addListener(new PreferenceChangeHandler(2, reviewManager, activity));
    }

    /**
     * A null exception is replaced by a generic one, and the cause is wrapped in a
     * RuntimeException before logging. The analytics event is always sent, and the toast, shown
     * with the application-wide context, appears only when f_2.P() returns true.
     */
    public final void onReviewError(Exception exc) {
        Logger2.INSTANCE.logError(AppUtils.getClassSimpleName(this), "Rating: Review request failed", new RuntimeException(exc != null ? exc : new Exception("Review flow failed")), true);
        Analytics.INSTANCE.logSelectContent("rating flow", -1, "rating failed");
        if (f_2.P()) {
            Context contextN = AppContext.get();
            Toast.makeText(contextN, "Rating failed", Toast.LENGTH_LONG).show();
        }
    }
}
