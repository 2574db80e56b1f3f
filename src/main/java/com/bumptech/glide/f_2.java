package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.view.OverlayHolder;
import com.ixvinix.overlay.view.overlay.BaseMenuView;

import app.overlay.model.OverlayConfig;
import kotlin.jvm.functions.Function0;
import weather.WeatherData;

/**
 * The short names most callers use for the DeviceUtils helpers; each one hands on to the
 * DeviceUtils function of the same job. As an object it is the callback of an app icon load
 * (AppIconLoader.loadIcon): X gets the loaded icon, Y is told that the load failed.
 */
public abstract class f_2 {

    /** The icon has loaded. */
    public abstract void X(Bitmap bitmap);

    /** The icon could not be loaded; nothing to do unless a subclass shows a fallback. */
    public void Y() {
    }

    /** Whether the user has pro (companion package, promotion or stored purchase). */
    public static boolean S(Context context) {
        return DeviceUtils.isProUser(context);
    }

    /** dp to px. */
    public static int m(Context context, int dp) {
        return DeviceUtils.dpToPx(context, dp);
    }

    /** dp to px only while the new measurements are on. */
    public static int n(Context context, int value) {
        return DeviceUtils.scaleIfEnabled(context, value);
    }

    public static int a0(Context context, int value) {
        return DeviceUtils.scaleIfEnabled(context, value);
    }

    /** True for null and for an empty list, set, map, JSON array or int array. */
    public static boolean Q(Object value) {
        return DeviceUtils.isEmptyValue(value);
    }

    /** Whether this is a debuggable build. */
    public static boolean P() {
        return DeviceUtils.isDebuggable();
    }

    /** Whether the app's accessibility service (AppMonitorService) is on. */
    public static boolean L(Context context) {
        return DeviceUtils.isAccessibilityServiceEnabled(context);
    }

    /** Asks for the accessibility service: a dialog first, or the system settings directly. */
    public static void d(Activity activity, boolean showDialog) {
        DeviceUtils.showAccessibilityPrompt(activity, showDialog);
    }

    /** Whether overlays may be drawn; the application context also tells the user when not. */
    public static boolean H(Context context) {
        if (context instanceof OverlaysApp) {
            return DeviceUtils.checkOverlayPermission((OverlaysApp) context);
        }
        return DeviceUtils.canDrawOverlays(context);
    }

    public static boolean g(Context context) {
        return DeviceUtils.canDrawOverlays(context);
    }

    /** [package, class] of a widget's JSON description, or null. */
    public static String[] F(String widgetInfo) {
        return DeviceUtils.parseWidgetInfo(widgetInfo);
    }

    /** Runs block on a new thread of the given name. */
    public static void i0(String name, Function0 block) {
        DeviceUtils.startThread(name, block);
    }

    public static void b0(BaseMenuView overlay, OverlayConfig config) {
        DeviceUtils.fitMenuToContent(overlay, config);
    }

    public static void m0(View view, OverlayConfig config) {
        DeviceUtils.updateSizeFromView(view, config);
    }

    /** Whether the system is Android 8 or later. */
    public static boolean M() {
        return DeviceUtils.isOreoOrLater();
    }

    public static void I(Context context, View view) {
        DeviceUtils.hideKeyboard(context, view);
    }

    public static WindowManager G(Context context) {
        return DeviceUtils.getWindowManager(context);
    }

    public static int C(WindowManager windowManager) {
        return DeviceUtils.getOrientation(windowManager);
    }

    /** PNG bytes of drawable, or null. */
    public static byte[] i(Drawable drawable) {
        return DeviceUtils.drawableToPngBytes(drawable);
    }

    public static Bitmap o(Drawable drawable) {
        return DeviceUtils.drawableToBitmap(drawable);
    }

    public static Bitmap k(Context context, Uri uri) {
        return DeviceUtils.decodeSampledBitmap(context, uri);
    }

    public static OverlayConfig j(int profileId, boolean isNoneCircle) {
        return DeviceUtils.getOrCreateOverlayConfig(profileId, isNoneCircle);
    }

    public static void d0(WindowManager windowManager, View view) {
        DeviceUtils.safelyRemoveView(windowManager, view);
    }

    public static void e0(WindowManager windowManager, ViewGroup.LayoutParams params, OverlayHolder holder) {
        DeviceUtils.safelyUpdateView(windowManager, params, holder);
    }

    /** Whether the int in column is 1. */
    public static boolean q(Cursor cursor, String column) {
        return DeviceUtils.getBooleanColumn(cursor, column);
    }

    /** The image blob in column as a drawable, or null. */
    public static BitmapDrawable h(Context context, Cursor cursor, String column) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return DeviceUtils.getBlobAsDrawable((OverlaysApp) app, cursor, column);
    }

    public static void K(Context context) {
        DeviceUtils.initSidebarSize(context);
    }

    public static int E(Context context) {
        return DeviceUtils.getVersionCode(context);
    }

    public static Drawable u(Context context, Intent data) {
        return DeviceUtils.getShortcutIcon(context, data);
    }

    public static void n0(Context context, String id) {
        DeviceUtils.openYoutubeVideo(context, id);
    }

    public static void f0(ContextWrapper wrapper) {
        DeviceUtils.applySavedLanguage(wrapper);
    }

    public static WeatherData W(Context context) {
        return DeviceUtils.loadWeatherData(context);
    }
}
