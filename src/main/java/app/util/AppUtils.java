package app.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

import app.overlay.model.OverlayConfig;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import overlay.util.OverlayUtils;

/**
 * The name Java and Kotlin callers use for the app's helpers: log tags from a class name, the
 * broadcasts the app sends to itself, tints and screen sizes. The work is that of the top-level
 * functions in AppUtils.kt.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** The simple name of obj's class; a Class or KClass gives its own simple name. */
    public static String getClassSimpleName(Object obj) {
        if (obj == null) {
            return "null";
        }
        if (obj instanceof Class) {
            return ((Class) obj).getSimpleName();
        }
        if (obj instanceof KClass) {
            return JvmClassMappingKt.getJavaClass((KClass) obj).getSimpleName();
        }
        return obj.getClass().getSimpleName();
    }

    public static String getTag(Object obj) {
        return getClassSimpleName(obj);
    }

    public static String tag(Object obj) {
        return getClassSimpleName(obj);
    }

    public static String tagOf(Object obj) {
        return getClassSimpleName(obj);
    }

    public static String logTag(Object obj) {
        return getClassSimpleName(obj);
    }

    public static String getSimpleName(Object obj) {
        return getClassSimpleName(obj);
    }

    public static String getScreenClass(Object obj) {
        return getClassSimpleName(obj);
    }

    public static String tagOfKotlinClass(KClass kClass) {
        return getClassSimpleName(kClass);
    }

    /** Sends intent to this app only. */
    public static void sendBroadcastToSelf(Context context, Intent intent) {
        AppUtilsKt.sendBroadcastToSelf(context, intent);
    }

    public static void sendBroadcast(Context context, Intent intent) {
        AppUtilsKt.sendBroadcastToSelf(context, intent);
    }

    public static void sendAppBroadcast(Context context, Intent intent) {
        AppUtilsKt.sendBroadcastToSelf(context, intent);
    }

    public static void sendLocalBroadcast(Context context, Intent intent) {
        AppUtilsKt.sendBroadcastToSelf(context, intent);
    }

    /** Hands a command intent to the running overlay service, whose receiver listens in-app. */
    public static void sendToService(Context context, Intent intent) {
        AppUtilsKt.sendBroadcastToSelf(context, intent);
    }

    /** From Android 13 on the receiver is registered with the export flag, before without. */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** Tints view with a resolved colour. */
    public static void tintImageViewWithColor(AppCompatImageView view, int color) {
        AppUtilsKt.tintImageViewWithColor(view, color);
    }

    /** Tints view with a colour resource. */
    public static void tintImageViewWithTheme(AppCompatImageView view, int colorRes) {
        AppUtilsKt.tintImageViewWithTheme(view, colorRes);
    }

    public static void tintImage(AppCompatImageView view, int colorRes) {
        AppUtilsKt.tintImageViewWithTheme(view, colorRes);
    }

    public static void flipHorizontally(AppCompatTextView view) {
        AppUtilsKt.mirrorHorizontally(view);
    }

    public static int[] getScreenSize() {
        return AppUtilsKt.getScreenSize();
    }

    public static int[] getRealScreenSize() {
        return AppUtilsKt.getRealScreenSize();
    }

    public static boolean isSpecialCountry(Locale locale) {
        return AppUtilsKt.isSpecialCountry(locale);
    }

    public static boolean isNotificationAccessEnabled(Activity activity) {
        return AppUtilsKt.isNotificationAccessEnabled(activity);
    }

    public static void startSpinAnimation(View view) {
        AppUtilsKt.startSpinAnimation(view);
    }

    public static String stripPackageAndExtension(String name) {
        return AppUtilsKt.stripPackageAndExtension(name);
    }

    public static void sendFeedbackEmail() {
        AppUtilsKt.sendFeedbackEmail();
    }

    public static OverlayConfig loadOverlayById(int id) {
        return OverlayUtils.loadOverlayById(id);
    }
}
