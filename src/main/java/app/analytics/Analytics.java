/*
 * Sends analytics to Firebase through one shared FirebaseAnalytics held in a static field. The
 * static initializer gets that instance and records the app language as a user property, plus a
 * pro property when f_2.S returns true for the app context. Every later call reads that field.
 * Screen views and SELECT_CONTENT events are packed into a Bundle and handed to the instance's
 * measurement object. Each sending method catches and logs any Exception, so it is not passed to
 * the caller. The aliases and static Object-taking forms forward to logSelectContent or
 * logScreenView.
 */
package app.analytics;

import android.os.Bundle;

import com.ixvinix.overlay.OverlaysApp;
import com.bumptech.glide.f_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.t1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import core.AppContext;
import ext.Extensions;
import app.overlay.support.Prefs;

public final class Analytics {
    /**
     * Assigned first in the static block, before the try, so it is non-null even when Firebase
     * setup fails; the log calls there use it only for its class tag.
     */
    public static final Analytics INSTANCE;
    /**
     * Set once by the static initializer and read by every sending method; it stays null if
     * getInstance throws, and each method then hits a NullPointerException that its own catch
     * logs.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    static {
        Logger2 logger = Logger2.INSTANCE;
        INSTANCE = new Analytics();
        // Any exception is logged and swallowed, so class loading still succeeds. If getInstance
        // fails, firebaseAnalytics stays null. logSelectContent and logScreenView catch the
        // resulting exception; so does logEvent.
        try {
            OverlaysApp app = OverlaysApp.instance;
            firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.get());
            // Log locale
            logger.info(Extensions.classTag(INSTANCE), "Log property - locale " + Prefs.getLanguage());
            g1_2 measurement = firebaseAnalytics.a;
            String locale = Prefs.getLanguage();
            // Hands measurement a j1_2 carrying the name "locale" and the Prefs language, matching
            // the property logged just above.
            measurement.f(new j1_2(measurement, null, "locale", locale, false));
            // The pro property is added only when f_2.S returns true for the app context;
            // otherwise no user_is_pro value is sent at all.
            if (f_2.S(AppContext.get())) {
                logger.info(Extensions.classTag(INSTANCE), "Log property - pro");
                measurement.f(new j1_2(measurement, null, "user_is_pro", "pro", false));
            }
        } catch (Exception e) {
            // Not initialized firebase
            logger.error(Extensions.classTag(INSTANCE), "Can't start firebase", e);
        }
    }

    /**
     * Sends a bare event: the argument where the other methods pass a Bundle is null here, so no
     * parameters go with the event name.
     */
    public static void logEvent(String eventName) {
        try {
            FirebaseAnalytics analytics = firebaseAnalytics;
            g1_2 measurement = analytics.a;
            measurement.f(new t1_2(measurement, null, null, eventName, null, false, true));
        } catch (Exception e) {
            Logger2.INSTANCE.error(Extensions.classTag(INSTANCE), "failed logging event", e);
        }
    }

    public final void logSelectContent(String actionName, int id, String label) {
        Logger2 logger = Logger2.INSTANCE;
        try {
            // A fresh Bundle per call; optional keys are added only for arguments that carry a
            // value.
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, actionName);
            // A null label leaves ITEM_ID out of the event rather than sending it empty.
            if (label != null) {
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, label);
            }
            // -1 is the no-id value, so logSelectContent("share", -1, null) sends a SELECT_CONTENT
            // event whose Bundle holds only CONTENT_TYPE "share".
            if (id != -1) {
                bundle.putInt(FirebaseAnalytics.Param.VALUE, id);
            }
            FirebaseAnalytics analytics = firebaseAnalytics;
            g1_2 measurement = analytics.a;
            measurement.f(new t1_2(measurement, null, null, FirebaseAnalytics.Event.SELECT_CONTENT, bundle, false, true));
            // Logged only after the event was handed over, so a failure in the lines above skips
            // this and goes straight to the catch.
            logger.info(Extensions.classTag(this), "Log event " + actionName + " action: " + label);
        } catch (Exception e) {
            logger.error(Extensions.classTag(this), "failed setting screen", e);
        }
    }

    public final void logScreenView(String screenName, String className) {
        Logger2 logger = Logger2.INSTANCE;
        try {
            Bundle bundle = new Bundle();
            // Both keys are always put, even when an argument is null, unlike logSelectContent,
            // which skips absent values.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, className);
            FirebaseAnalytics analytics = firebaseAnalytics;
            g1_2 measurement = analytics.a;
            measurement.f(new t1_2(measurement, null, null, FirebaseAnalytics.Event.SCREEN_VIEW, bundle, false, true));
            logger.info(Extensions.classTag(this), "Log screen " + screenName + " class: " + className);
        } catch (Exception e) {
            logger.error(Extensions.classTag(this), "failed setting screen", e);
        }
    }

    /** The same instance under the name some callers use. */
    public static final Analytics instance = INSTANCE;

    // Other names callers use for a SELECT_CONTENT event (category, id or -1, label).

    public final void logEvent(String actionName, int id, String label) {
        // Sends a SELECT_CONTENT event with a Bundle, unlike the static one-argument logEvent,
        // which sends the name with no parameters.
        logSelectContent(actionName, id, label);
    }

    public final void track(String actionName, int id, String label) {
        logSelectContent(actionName, id, label);
    }

    public final void trackEvent(String actionName, int id, String label) {
        logSelectContent(actionName, id, label);
    }

    public final void logScreen(String screenName, String className) {
        logScreenView(screenName, className);
    }

    // Static forms for the Kotlin callers, which call without INSTANCE. The first parameter is
    // taken as Object so that these do not clash with the instance methods above.

    public static void logSelectContent(Object actionName, int id, String label) {
        // String.valueOf turns a null actionName into the string "null", so the instance method
        // always gets a non-null CONTENT_TYPE.
        INSTANCE.logSelectContent(String.valueOf(actionName), id, label);
    }

    public static void sendEvent(Object actionName, int id, String label) {
        INSTANCE.logSelectContent(String.valueOf(actionName), id, label);
    }

    public static void logScreenView(Object screenName, String className) {
        INSTANCE.logScreenView(String.valueOf(screenName), className);
    }
}
