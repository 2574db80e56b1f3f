/*
 * Hosts the app's settings screens and also works as an editor for a single overlay, passing its
 * configuration through a preference store that is read and written by content-resolver queries
 * and updates. In overlay mode, onCreate deserializes an OverlayConfig from the intent, writes its
 * fields into the store under "prefs_..." keys and shows OverlaySettingsFragment, whose screens
 * edit those stored values. When the user leaves through back or up with an empty back stack,
 * commitOverlayResult reads the same keys back into the OverlayConfig, passes it to
 * OverlayUtils.updateOverlay and returns it serialized as a RESULT_OK result. The seeding block in
 * onCreate and the read-back in commitOverlayResult mirror each other key by key and type by type,
 * so a new overlay field needs a change in both. onActivityResult separately copies the database
 * file out to, or in from, a document the user picked.
 */
package com.ixvinix.overlay.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.Analytics;
import app.analytics.Logger;
import app.settings.ActionRunnable;
import app.settings.SettingsCallback;
import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.model.provider.preferences.MultiProvider;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import content.ContentValuesHelper;
import core.AppContext;
import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import app.settings2.OverlaySettingsFragment;
import app.settings2.SettingsFragment2;
import app.settings2.SettingsFragment;
import holder.ActivityOverlayHolder;
import overlay.util.OverlayUtils;
import app.overlay.support.OverlayNames;
import app.overlay.support.Prefs;
import md.AppServiceProvider;
import app.ads.AppListSerializer;
import app.ads.DatabaseHelper;
import app.util.AppUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

/**
 * The int extra preferencesActivityFragmentId chooses the mode: 0 shows SettingsFragment, 1 edits
 * one overlay, 2 shows the sidebar preference screen on its own. A missing extra reads as 0
 * because Bundle.getInt returns 0 for absent keys.
 */
public final class PreferencesActivity extends BaseActivity implements SettingsCallback {

    /**
     * One shared instance for the whole class. onBackPressed calls its createGlobalMinimizer when
     * the user backs out of the global minimizer screen. The constructor argument 25 is passed as
     * given.
     */
    public static final AppServiceProvider minimizerController = new AppServiceProvider(25);

    /**
     * Mode taken from the intent in onCreate. onBackPressed, onOptionsItemSelected and
     * onUserLeaveHint each branch on it, so it must not change after creation.
     */
    public int fragmentId;

    /**
     * Overlay type from the overlayTypeId extra, set only in mode 1. onCreate turns 9 into 7, so
     * type 9 goes through every type-7 branch. The value chooses which keys are seeded in onCreate
     * and read back in commitOverlayResult.
     */
    public int overlayTypeId;

    /**
     * The overlay being edited. It comes from the serialized overlayObjectKey extra or, after
     * recreation, from saved state. commitOverlayResult fills it from the store. When it is null,
     * commitOverlayResult sets no result and just finishes.
     */
    public OverlayConfig overlayData;

    /**
     * Arguments for OverlaySettingsFragment. Created only in mode 1 with extras present, it
     * carries the (possibly rewritten) overlay type and, once seeding is done, the serialized
     * overlay.
     */
    public Bundle overlayPrefsArgs;

    /**
     * Set once in onCreate from f_2.S(this). When false: animation and ignore-controls read back
     * as fixed values, the drag-area fields and most icon settings are neither seeded nor read,
     * and type 36 and type 35 settings are forced to fixed values.
     */
    public boolean proVersion;

    /**
     * True only in mode 2. There, back and up finish the activity instead of popping the fragment
     * back stack.
     */
    public boolean singleScreen;

    /**
     * Set true by onBackPressed and cleared by onResume. onUserLeaveHint in mode 0 finishes the
     * activity while it is true instead of posting the delayed action.
     */
    public boolean leaving;

    /**
     * From the fromDataVerify extra in mode 1. When true, onCreate shows a toast naming the
     * setting the user still has to fill in for types 23, 33 and 35.
     */
    public boolean fromDataVerify;

    /**
     * Key of the last screen opened through showPreferenceScreen. onBackPressed compares it with
     * the global minimizer screen key. It stays null when no nested screen has been opened.
     */
    public String prefScreenKey;

    /**
     * Swaps the content view for a SettingsFragment2 that shows the screen named by key. The key
     * goes both into this activity's field and into the fragment's "prefScreenKey" argument. Mode
     * 2 calls this directly from onCreate; other callers are the settings fragments.
     */
    public final void showPreferenceScreen(String key) {
        this.prefScreenKey = key;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Fragment preferenceScreenFragment = new SettingsFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("prefScreenKey", key);
        preferenceScreenFragment.setArguments(bundle);
        // The fragment is tagged with its simple class name, so it can be found later through
        // findFragmentByTag under the same name.
        beginTransaction.replace(android.R.id.content, preferenceScreenFragment, SettingsFragment2.class.getSimpleName());
        // Putting the transaction on the back stack lets back and up pop to the previous screen. A
        // non-empty stack also keeps onBackPressed and onOptionsItemSelected from calling
        // commitOverlayResult too early.
        beginTransaction.addToBackStack(null);
        beginTransaction.commit();
    }

    /**
     * Runs when mode 1 is left with an empty back stack and always ends with finish. Every read
     * follows the same pattern: query the key's Uri, take column "value" from the first row, and
     * use the key's default when the cursor is null or empty. Integer keys also treat a stored -2
     * as the default, and string keys treat "unset" that way. Booleans are stored as ints, where 1
     * means true.
     */
    public final void commitOverlayResult() {
        // Reads the values edited on the preference screens back into the overlay object
        OverlayConfig overlayConfig = this.overlayData;
        if (overlayConfig != null) {
            // Types 7 and 8 skip the clickable and show-icon keys. Of the two, only type 8 reads
            // the notification keys in the branch below, matching the seeding in onCreate.
            if (!(this.overlayTypeId == 7 || this.overlayTypeId == 8)) {
                SharedPreferences preferences = Prefs.preferences;
                int providerCode = MultiProvider.code;
                Uri clickableUri = d_2.e(4, 1, "prefs_clickable");
                OverlaysApp app = OverlaysApp.instance;
                Cursor clickableCursor = AppContext.getContext().getContentResolver().query(clickableUri, null, null, null, null, null);
                int clickable;
                // Example with default 1: a stored 0 gives clickable false, a stored 1 gives true,
                // and a missing row or null cursor gives 1, which is true.
                if (clickableCursor != null && clickableCursor.moveToFirst()) {
                    clickable = clickableCursor.getInt(clickableCursor.getColumnIndexOrThrow("value"));
                    if (clickable == 1) {
                        clickable = 1;
                    }
                    clickableCursor.close();
                } else {
                    clickable = 1;
                }
                overlayConfig.clickable = clickable == 1;
                // The click action is read through a Prefs getter instead of a direct query. It
                // pairs with Prefs.setClickAction in onCreate.
                overlayConfig.clickAction = Prefs.getClickAction();
                Uri showIconUri = d_2.e(4, 1, "prefs_show_icon");
                Cursor showIconCursor = AppContext.getContext().getContentResolver().query(showIconUri, null, null, null, null, null);
                int showIcon;
                if (showIconCursor != null && showIconCursor.moveToFirst()) {
                    showIcon = showIconCursor.getInt(showIconCursor.getColumnIndexOrThrow("value"));
                    if (showIcon == 1) {
                        showIcon = 1;
                    }
                    showIconCursor.close();
                } else {
                    showIcon = 1;
                }
                overlayConfig.isShowIcon = showIcon == 1;
            } else if (this.overlayTypeId == 8) {
                SharedPreferences preferences = Prefs.preferences;
                int providerCode = MultiProvider.code;
                Uri notificationUri = d_2.e(4, 0, "prefs_app_overlay_notification");
                OverlaysApp app = OverlaysApp.instance;
                Cursor notificationCursor = AppContext.getContext().getContentResolver().query(notificationUri, null, null, null, null, null);
                int showNotifications;
                // These notification flags default to 0, so a missing row reads as false. Only a
                // stored 1 turns them on.
                if (notificationCursor != null && notificationCursor.moveToFirst()) {
                    showNotifications = notificationCursor.getInt(notificationCursor.getColumnIndexOrThrow("value"));
                    if (showNotifications == 0) {
                        showNotifications = 0;
                    }
                    notificationCursor.close();
                } else {
                    showNotifications = 0;
                }
                overlayConfig.showNotifications = showNotifications == 1;
                Uri clearNotificationUri = d_2.e(4, 0, "prefs_app_overlay_clear_notification");
                Cursor clearNotificationCursor = AppContext.getContext().getContentResolver().query(clearNotificationUri, null, null, null, null, null);
                int clearNotifications;
                if (clearNotificationCursor != null && clearNotificationCursor.moveToFirst()) {
                    clearNotifications = clearNotificationCursor.getInt(clearNotificationCursor.getColumnIndexOrThrow("value"));
                    if (clearNotifications == 0) {
                        clearNotifications = 0;
                    }
                    clearNotificationCursor.close();
                } else {
                    clearNotifications = 0;
                }
                overlayConfig.clearNotifications = clearNotifications == 1;
                Uri notificationTextColorUri = d_2.e(2, -1, "prefs_notification_text_color");
                Cursor notificationTextColorCursor = AppContext.getContext().getContentResolver().query(notificationTextColorUri, null, null, null, null, null);
                int notificationTextColor;
                if (notificationTextColorCursor != null && notificationTextColorCursor.moveToFirst()) {
                    notificationTextColor = notificationTextColorCursor.getInt(notificationTextColorCursor.getColumnIndexOrThrow("value"));
                    // A stored -2 collapses to the default -1. Any other stored int, including
                    // colors with alpha, is used unchanged.
                    if (notificationTextColor == -2 || notificationTextColor == -1) {
                        notificationTextColor = -1;
                    }
                    notificationTextColorCursor.close();
                } else {
                    notificationTextColor = -1;
                }
                overlayConfig.notificationTextColor = notificationTextColor;
                // Starts at the default and is replaced only by a stored value that is neither -2
                // nor the default. A missing row, a stored -2 or a stored -65536 all give -65536.
                int notificationBgColor = -65536;
                Uri notificationBgColorUri = d_2.e(2, -65536, "prefs_notification_bg_color");
                Cursor notificationBgColorCursor = AppContext.getContext().getContentResolver().query(notificationBgColorUri, null, null, null, null, null);
                if (notificationBgColorCursor != null && notificationBgColorCursor.moveToFirst()) {
                    int storedBgColor = notificationBgColorCursor.getInt(notificationBgColorCursor.getColumnIndexOrThrow("value"));
                    if (storedBgColor != -2 && storedBgColor != -65536) {
                        notificationBgColor = storedBgColor;
                    }
                    notificationBgColorCursor.close();
                }
                overlayConfig.notificationBgColor = notificationBgColor;
            }
            int typeId = this.overlayTypeId;
            // This list of types without resize settings must match the one in onCreate. Otherwise
            // a type would read defaults here for keys that were never seeded with its own values.
            if (!(typeId == 7 || typeId == 8 || typeId == 9 || typeId == 19 || typeId == 20 || typeId == 29 || typeId == 102 || typeId == 104 || typeId == 106 || typeId == 107)) {
                SharedPreferences preferences = Prefs.preferences;
                int providerCode = MultiProvider.code;
                Uri allowResizeUri = d_2.e(4, 1, "prefs_allow_resize");
                OverlaysApp app = OverlaysApp.instance;
                Cursor allowResizeCursor = AppContext.getContext().getContentResolver().query(allowResizeUri, null, null, null, null, null);
                int allowResize;
                // Resize defaults to allowed (1), while always-show-resize below defaults to off
                // (0).
                if (allowResizeCursor != null && allowResizeCursor.moveToFirst()) {
                    allowResize = allowResizeCursor.getInt(allowResizeCursor.getColumnIndexOrThrow("value"));
                    if (allowResize == 1) {
                        allowResize = 1;
                    }
                    allowResizeCursor.close();
                } else {
                    allowResize = 1;
                }
                overlayConfig.allowResize = allowResize == 1;
                Uri alwaysShowResizeUri = d_2.e(4, 0, "prefs_always_show_resize");
                Cursor alwaysShowResizeCursor = AppContext.getContext().getContentResolver().query(alwaysShowResizeUri, null, null, null, null, null);
                int alwaysShowResize;
                if (alwaysShowResizeCursor != null && alwaysShowResizeCursor.moveToFirst()) {
                    alwaysShowResize = alwaysShowResizeCursor.getInt(alwaysShowResizeCursor.getColumnIndexOrThrow("value"));
                    if (alwaysShowResize == 0) {
                        alwaysShowResize = 0;
                    }
                    alwaysShowResizeCursor.close();
                } else {
                    alwaysShowResize = 0;
                }
                overlayConfig.isAlwaysResize = alwaysShowResize == 1;
            }
            // From here to the per-type switch, the keys apply to every overlay type.
            SharedPreferences preferences = Prefs.preferences;
            int providerCode = MultiProvider.code;
            Uri textSizeUri = d_2.e(2, 16, "prefs_text_size");
            OverlaysApp app = OverlaysApp.instance;
            Cursor textSizeCursor = AppContext.getContext().getContentResolver().query(textSizeUri, null, null, null, null, null);
            int textSize;
            // Trace: a stored 20 gives 20, a stored -2 gives 16, and a null cursor or empty result
            // gives 16.
            if (textSizeCursor != null && textSizeCursor.moveToFirst()) {
                textSize = textSizeCursor.getInt(textSizeCursor.getColumnIndexOrThrow("value"));
                if (textSize == -2 || textSize == 16) {
                    textSize = 16;
                }
                textSizeCursor.close();
            } else {
                textSize = 16;
            }
            overlayConfig.textSize = textSize;
            Uri textColorUri = d_2.e(2, -10053172, "prefs_text_color");
            Cursor textColorCursor = AppContext.getContext().getContentResolver().query(textColorUri, null, null, null, null, null);
            int textColor;
            // Text color and background color share the default -10053172. Either one falls back
            // to it on -2 or on a missing row.
            if (textColorCursor != null && textColorCursor.moveToFirst()) {
                textColor = textColorCursor.getInt(textColorCursor.getColumnIndexOrThrow("value"));
                if (textColor == -2 || textColor == -10053172) {
                    textColor = -10053172;
                }
                textColorCursor.close();
            } else {
                textColor = -10053172;
            }
            overlayConfig.textColor = textColor;
            Uri backgroundColorUri = d_2.e(2, -10053172, "prefs_background_color");
            Cursor backgroundColorCursor = AppContext.getContext().getContentResolver().query(backgroundColorUri, null, null, null, null, null);
            int backgroundColor;
            if (backgroundColorCursor != null && backgroundColorCursor.moveToFirst()) {
                backgroundColor = backgroundColorCursor.getInt(backgroundColorCursor.getColumnIndexOrThrow("value"));
                if (backgroundColor == -2 || backgroundColor == -10053172) {
                    backgroundColor = -10053172;
                }
                backgroundColorCursor.close();
            } else {
                backgroundColor = -10053172;
            }
            overlayConfig.backgroundColor = backgroundColor;
            // Transparency is read through the Prefs helper into visibility. Type 35 may overwrite
            // it again in the switch below.
            overlayConfig.visibility = Prefs.getTransparency();
            // The default orientation is the resource string for "both", so comparisons below must
            // use these resource strings, not literals.
            String orientation = AppContext.getContext().getString(R.string.prefs_key_orientation_both);
            Uri orientationUri = d_2.e(1, orientation, "prefs_orientation");
            Cursor orientationCursor = AppContext.getContext().getContentResolver().query(orientationUri, null, null, null, null, null);
            // A stored null differs from both "unset" and the default, so it replaces orientation
            // with null. The mapping below then gives 0.
            if (orientationCursor != null && orientationCursor.moveToFirst()) {
                String storedOrientation = orientationCursor.getString(orientationCursor.getColumnIndexOrThrow("value"));
                if (!Objects.equals(storedOrientation, "unset") && !Objects.equals(storedOrientation, orientation)) {
                    orientation = storedOrientation;
                }
                orientationCursor.close();
            }
            // Inverse of the seeding in onCreate: the vertical string gives 1, horizontal gives 2,
            // and anything else, including "both" or null, gives 0.
            overlayConfig.orientation = Objects.equals(orientation, AppContext.getContext().getString(R.string.prefs_key_orientation_vertical)) ? 1
                    : Objects.equals(orientation, AppContext.getContext().getString(R.string.prefs_key_orientation_horizontal))
                    ? 2 : 0;
            // The move policy is stored as a string. It is parsed to an int after the read, so a
            // stored "2" becomes 2 and a missing row becomes 4.
            String movePolicy = "4";
            Uri movePolicyUri = d_2.e(1, "4", "prefs_overlay_move_policy");
            Cursor movePolicyCursor = AppContext.getContext().getContentResolver().query(movePolicyUri, null, null, null, null, null);
            if (movePolicyCursor != null && movePolicyCursor.moveToFirst()) {
                String storedMovePolicy = movePolicyCursor.getString(movePolicyCursor.getColumnIndexOrThrow("value"));
                if (!Objects.equals(storedMovePolicy, "unset") && !Objects.equals(storedMovePolicy, "4")) {
                    movePolicy = storedMovePolicy;
                }
                movePolicyCursor.close();
            }
            overlayConfig.movePolicy = Integer.valueOf(movePolicy).intValue();
            // Keep-position defaults to off, so only a stored 1 makes keepPosition true.
            Uri keepPositionUri = d_2.e(4, 0, "prefs_keep_position");
            Cursor keepPositionCursor = AppContext.getContext().getContentResolver().query(keepPositionUri, null, null, null, null, null);
            int keepPosition;
            if (keepPositionCursor != null && keepPositionCursor.moveToFirst()) {
                keepPosition = keepPositionCursor.getInt(keepPositionCursor.getColumnIndexOrThrow("value"));
                if (keepPosition == 0) {
                    keepPosition = 0;
                }
                keepPositionCursor.close();
            } else {
                keepPosition = 0;
            }
            overlayConfig.keepPosition = keepPosition == 1;
            // Only pro users can have a stored animation applied. Non-pro users always get
            // "defaultAnimation", matching the reset in onCreate.
            String overlayAnimation = "defaultAnimation";
            if (this.proVersion) {
                Uri animationUri = d_2.e(1, "defaultAnimation", "prefs_overlay_animation");
                Cursor animationCursor = AppContext.getContext().getContentResolver().query(animationUri, null, null, null, null, null);
                if (animationCursor != null && animationCursor.moveToFirst()) {
                    String storedAnimation = animationCursor.getString(animationCursor.getColumnIndexOrThrow("value"));
                    if (!Objects.equals(storedAnimation, "unset") && !Objects.equals(storedAnimation, "defaultAnimation")) {
                        overlayAnimation = storedAnimation;
                    }
                    animationCursor.close();
                }
            }
            overlayConfig.overlayAnimation = overlayAnimation;
            // For pro users this flag defaults to true when no row exists. For non-pro users it is
            // forced to false without a query.
            boolean ignoreControls;
            if (this.proVersion) {
                Uri ignoreControlsUri = d_2.e(4, 1, "prefs_ignore_controls");
                Cursor ignoreControlsCursor = AppContext.getContext().getContentResolver().query(ignoreControlsUri, null, null, null, null, null);
                int ignoreControlsValue;
                if (ignoreControlsCursor != null && ignoreControlsCursor.moveToFirst()) {
                    ignoreControlsValue = ignoreControlsCursor.getInt(ignoreControlsCursor.getColumnIndexOrThrow("value"));
                    if (ignoreControlsValue == 1) {
                        ignoreControlsValue = 1;
                    }
                    ignoreControlsCursor.close();
                } else {
                    ignoreControlsValue = 1;
                }
                ignoreControls = ignoreControlsValue == 1;
            } else {
                ignoreControls = false;
            }
            overlayConfig.ignoreControls = ignoreControls;
            // The drag-area fields are read only for pro users. Otherwise they keep whatever the
            // deserialized overlay already held, because onCreate does not seed them either.
            if (this.proVersion) {
                Uri dragOverrideUri = d_2.e(4, 0, "prefs_drag_area_override");
                Cursor dragOverrideCursor = AppContext.getContext().getContentResolver().query(dragOverrideUri, null, null, null, null, null);
                int dragAreaOverride;
                if (dragOverrideCursor != null && dragOverrideCursor.moveToFirst()) {
                    dragAreaOverride = dragOverrideCursor.getInt(dragOverrideCursor.getColumnIndexOrThrow("value"));
                    if (dragAreaOverride == 0) {
                        dragAreaOverride = 0;
                    }
                    dragOverrideCursor.close();
                } else {
                    dragAreaOverride = 0;
                }
                overlayConfig.dragAreaOverride = dragAreaOverride == 1;
                // The default drag-area position is the "top" sidebar-position resource string. A
                // stored "unset" falls back to it.
                String dragAreaPosition = AppContext.getContext().getString(R.string.prefs_key_sidebar_position_top);
                Uri dragPositionUri = d_2.e(1, dragAreaPosition, "prefs_overlay_drag_area_position");
                Cursor dragPositionCursor = AppContext.getContext().getContentResolver().query(dragPositionUri, null, null, null, null, null);
                if (dragPositionCursor != null && dragPositionCursor.moveToFirst()) {
                    String storedPosition = dragPositionCursor.getString(dragPositionCursor.getColumnIndexOrThrow("value"));
                    if (!Objects.equals(storedPosition, "unset") && !Objects.equals(storedPosition, dragAreaPosition)) {
                        dragAreaPosition = storedPosition;
                    }
                    dragPositionCursor.close();
                }
                overlayConfig.dragAreaPosition = dragAreaPosition;
                // Same default-first pattern as the notification background: -14606047 stays
                // unless a different value other than -2 is stored.
                int dragAreaColor = -14606047;
                Uri dragColorUri = d_2.e(2, -14606047, "prefs_overlay_drag_area_color");
                Cursor dragColorCursor = AppContext.getContext().getContentResolver().query(dragColorUri, null, null, null, null, null);
                if (dragColorCursor != null && dragColorCursor.moveToFirst()) {
                    int storedDragColor = dragColorCursor.getInt(dragColorCursor.getColumnIndexOrThrow("value"));
                    if (storedDragColor != -2 && storedDragColor != -14606047) {
                        dragAreaColor = storedDragColor;
                    }
                    dragColorCursor.close();
                }
                overlayConfig.dragAreaColor = dragAreaColor;
                // The button color defaults to -1, and a stored -2 maps back to it.
                Uri dragButtonColorUri = d_2.e(2, -1, "prefs_overlay_drag_area_button_color");
                Cursor dragButtonColorCursor = AppContext.getContext().getContentResolver().query(dragButtonColorUri, null, null, null, null, null);
                int dragAreaButtonColor;
                if (dragButtonColorCursor != null && dragButtonColorCursor.moveToFirst()) {
                    dragAreaButtonColor = dragButtonColorCursor.getInt(dragButtonColorCursor.getColumnIndexOrThrow("value"));
                    if (dragAreaButtonColor == -2 || dragAreaButtonColor == -1) {
                        dragAreaButtonColor = -1;
                    }
                    dragButtonColorCursor.close();
                } else {
                    dragAreaButtonColor = -1;
                }
                overlayConfig.dragAreaButtonColor = dragAreaButtonColor;
                // The alpha default is 100. Both -2 and a missing row give 100, and a stored 60
                // gives 60.
                Uri dragAlphaUri = d_2.e(2, 100, "prefs_overlay_drag_area_alpha");
                Cursor dragAlphaCursor = AppContext.getContext().getContentResolver().query(dragAlphaUri, null, null, null, null, null);
                int dragAreaAlpha;
                if (dragAlphaCursor != null && dragAlphaCursor.moveToFirst()) {
                    dragAreaAlpha = dragAlphaCursor.getInt(dragAlphaCursor.getColumnIndexOrThrow("value"));
                    if (dragAreaAlpha == -2 || dragAreaAlpha == 100) {
                        dragAreaAlpha = 100;
                    }
                    dragAlphaCursor.close();
                } else {
                    dragAreaAlpha = 100;
                }
                overlayConfig.dragAreaAlpha = dragAreaAlpha;
                // Trace: a stored 40 gives 40, while a stored -2, a stored 25 or no row gives 25.
                int dragAreaSize = 25;
                Uri dragSizeUri = d_2.e(2, 25, "prefs_overlay_drag_area_size");
                Cursor dragSizeCursor = AppContext.getContext().getContentResolver().query(dragSizeUri, null, null, null, null, null);
                if (dragSizeCursor != null && dragSizeCursor.moveToFirst()) {
                    int storedDragSize = dragSizeCursor.getInt(dragSizeCursor.getColumnIndexOrThrow("value"));
                    if (storedDragSize != -2 && storedDragSize != 25) {
                        dragAreaSize = storedDragSize;
                    }
                    dragSizeCursor.close();
                }
                overlayConfig.dragAreaSize = dragAreaSize;
                // The minimize, close and fullscreen buttons all default to shown (1), so they
                // turn off only on a stored 0.
                Uri dragMinimizeUri = d_2.e(4, 1, "prefs_overlay_drag_area_minimize");
                Cursor dragMinimizeCursor = AppContext.getContext().getContentResolver().query(dragMinimizeUri, null, null, null, null, null);
                int dragShowMinimize;
                if (dragMinimizeCursor != null && dragMinimizeCursor.moveToFirst()) {
                    dragShowMinimize = dragMinimizeCursor.getInt(dragMinimizeCursor.getColumnIndexOrThrow("value"));
                    if (dragShowMinimize == 1) {
                        dragShowMinimize = 1;
                    }
                    dragMinimizeCursor.close();
                } else {
                    dragShowMinimize = 1;
                }
                overlayConfig.dragAreaShowMinimize = dragShowMinimize == 1;
                Uri dragCloseUri = d_2.e(4, 1, "prefs_overlay_drag_area_close");
                Cursor dragCloseCursor = AppContext.getContext().getContentResolver().query(dragCloseUri, null, null, null, null, null);
                int dragShowClose;
                if (dragCloseCursor != null && dragCloseCursor.moveToFirst()) {
                    dragShowClose = dragCloseCursor.getInt(dragCloseCursor.getColumnIndexOrThrow("value"));
                    if (dragShowClose == 1) {
                        dragShowClose = 1;
                    }
                    dragCloseCursor.close();
                } else {
                    dragShowClose = 1;
                }
                overlayConfig.dragAreaShowClose = dragShowClose == 1;
                Uri dragFullscreenUri = d_2.e(4, 1, "prefs_overlay_drag_area_fullscreen");
                Cursor dragFullscreenCursor = AppContext.getContext().getContentResolver().query(dragFullscreenUri, null, null, null, null, null);
                int dragShowFullscreen;
                if (dragFullscreenCursor != null && dragFullscreenCursor.moveToFirst()) {
                    dragShowFullscreen = dragFullscreenCursor.getInt(dragFullscreenCursor.getColumnIndexOrThrow("value"));
                    if (dragShowFullscreen == 1) {
                        dragShowFullscreen = 1;
                    }
                    dragFullscreenCursor.close();
                } else {
                    dragShowFullscreen = 1;
                }
                overlayConfig.dragAreaShowFullscreen = dragShowFullscreen == 1;
            }
            // Type-specific keys, mirroring the switch in onCreate. Types not listed take only the
            // common keys read above.
            switch (this.overlayTypeId) {
                case 1:
                    // Types 1, 37 and 38 read the digital-font flag through Prefs. onCreate seeds
                    // it as true only for pro users.
                    overlayConfig.isDigitalFont = Prefs.isDigitalFont();
                    overlayConfig.format = Prefs.getHoursFormat();
                    break;
                case 2:
                    overlayConfig.isShowLabel = Prefs.getShowText();
                    break;
                case 3:
                    // The temperature unit comes back through a Prefs getter. onCreate wrote it as
                    // a boolean, true when format was 1.
                    overlayConfig.format = Prefs.getTemperatureUnit();
                    break;
                case 7:
                case 8:
                    overlayConfig.isShowLabel = Prefs.getShowText();
                    overlayConfig.iconSize = Prefs.getIconSize();
                    break;
                // Browser settings are read through Prefs getters, each matching one key written
                // in onCreate's type-11 seeding.
                case 11:
                    overlayConfig.browserUrl = Prefs.getBrowserUrl();
                    overlayConfig.showBrowserUrl = Prefs.getBrowserShowAddress();
                    overlayConfig.autoRefreshTime = Prefs.getAutoRefresh();
                    overlayConfig.browserStartDesk = Prefs.getBrowserStartDesk();
                    overlayConfig.browserTabs = Prefs.getBrowserTabs();
                    overlayConfig.browserLocation = Prefs.getBrowserLocation();
                    overlayConfig.isFullFullscreen = Prefs.getVideoFullscreen();
                    overlayConfig.saveSession = Prefs.getBrowserSaveSession();
                    overlayConfig.browserNavBar = Prefs.getBrowserShowNavBar();
                    break;
                // The minimizer profile is taken from ActivityOverlayHolder when it holds one,
                // otherwise loaded by the overlay's profileId. Its three minimizer flags are saved
                // to the profile itself, not to the overlay.
                case 102: {
                    OverlayAppSettings minimizerProfile;
                    if ((OverlayAppSettings) ActivityOverlayHolder.getInstance(this).overlay != null) {
                        minimizerProfile = (OverlayAppSettings) ActivityOverlayHolder.getInstance(this).overlay;
                    } else {
                        minimizerProfile = ProfileDao.getProfileById(overlayConfig.profileId);
                    }
                    // With no profile found, the minimizer flags are skipped, but the label and
                    // icon size below are still copied onto the overlay.
                    if (minimizerProfile != null) {
                        // Start-minimized defaults to true, while the lock and minimize-on-click
                        // flags default to false.
                        Uri startMinimizedUri = d_2.e(4, 1, "prefs_minimizer_star_minimized");
                        Cursor startMinimizedCursor = AppContext.getContext().getContentResolver().query(startMinimizedUri, null, null, null, null, null);
                        int startMinimized;
                        if (startMinimizedCursor != null && startMinimizedCursor.moveToFirst()) {
                            startMinimized = startMinimizedCursor.getInt(startMinimizedCursor.getColumnIndexOrThrow("value"));
                            if (startMinimized == 1) {
                                startMinimized = 1;
                            }
                            startMinimizedCursor.close();
                        } else {
                            startMinimized = 1;
                        }
                        minimizerProfile.startMinimized = startMinimized == 1;
                        Uri lockMinimizerUri = d_2.e(4, 0, "prefs_key_minimizer_lock_minimizer");
                        Cursor lockMinimizerCursor = AppContext.getContext().getContentResolver().query(lockMinimizerUri, null, null, null, null, null);
                        int lockMinimizer;
                        if (lockMinimizerCursor != null && lockMinimizerCursor.moveToFirst()) {
                            lockMinimizer = lockMinimizerCursor.getInt(lockMinimizerCursor.getColumnIndexOrThrow("value"));
                            if (lockMinimizer == 0) {
                                lockMinimizer = 0;
                            }
                            lockMinimizerCursor.close();
                        } else {
                            lockMinimizer = 0;
                        }
                        minimizerProfile.longPressMinimizer = lockMinimizer == 1;
                        Uri minimizeOnClickUri = d_2.e(4, 0, "prefs_key_minimizer_minimize_on_click");
                        Cursor minimizeOnClickCursor = AppContext.getContext().getContentResolver().query(minimizeOnClickUri, null, null, null, null, null);
                        int minimizeOnClick;
                        if (minimizeOnClickCursor != null && minimizeOnClickCursor.moveToFirst()) {
                            minimizeOnClick = minimizeOnClickCursor.getInt(minimizeOnClickCursor.getColumnIndexOrThrow("value"));
                            if (minimizeOnClick == 0) {
                                minimizeOnClick = 0;
                            }
                            minimizeOnClickCursor.close();
                        } else {
                            minimizeOnClick = 0;
                        }
                        minimizerProfile.minimizeOnClick = minimizeOnClick == 1;
                        // The profile is saved here because its flags are not part of the
                        // serialized overlay returned to the caller.
                        ProfileDao.updateProfile(minimizerProfile);
                    }
                    overlayConfig.isShowLabel = Prefs.getShowText();
                    overlayConfig.iconSize = Prefs.getIconSize();
                    break;
                }
                case 24:
                    // Each volume flag is read through its own Prefs getter, matching the three
                    // keys seeded for type 24.
                    overlayConfig.volumeShowRing = Prefs.getVolumeRing();
                    overlayConfig.volumeShowMedia = Prefs.getVolumeMedia();
                    overlayConfig.volumeShowAlarm = Prefs.getVolumeAlarm();
                    break;
                case 25:
                    // Icon size and color are taken only for pro users. Otherwise the overlay
                    // keeps the values it arrived with, while icon spacing and the navigation
                    // buttons are always read.
                    if (this.proVersion) {
                        overlayConfig.iconSize = Prefs.getIconSize();
                        overlayConfig.iconColor = Prefs.getIconColor();
                    }
                    overlayConfig.iconSpace = Prefs.getIconSpace();
                    overlayConfig.navigationShowRing = Prefs.getNavigationHome();
                    overlayConfig.navigationShowBack = Prefs.getNavigationBack();
                    overlayConfig.navigationShowRecents = Prefs.getNavigationRecent();
                    break;
                case 26: {
                    if (this.proVersion) {
                        overlayConfig.iconSize = Prefs.getIconSize();
                        overlayConfig.iconColor = Prefs.getIconColor();
                    }
                    overlayConfig.iconSpace = Prefs.getIconSpace();
                    // The lock, notifications and quick-settings buttons default to shown (1).
                    // Power is read through Prefs instead.
                    Uri systemLockUri = d_2.e(4, 1, "prefs_system_lock");
                    Cursor systemLockCursor = AppContext.getContext().getContentResolver().query(systemLockUri, null, null, null, null, null);
                    int systemLock;
                    if (systemLockCursor != null && systemLockCursor.moveToFirst()) {
                        systemLock = systemLockCursor.getInt(systemLockCursor.getColumnIndexOrThrow("value"));
                        if (systemLock == 1) {
                            systemLock = 1;
                        }
                        systemLockCursor.close();
                    } else {
                        systemLock = 1;
                    }
                    overlayConfig.systemShowLock = systemLock == 1;
                    int notificationsProviderCode = MultiProvider.code;
                    Uri systemNotificationsUri = d_2.e(4, 1, "prefs_system_notifications");
                    Cursor systemNotificationsCursor = AppContext.getContext().getContentResolver().query(systemNotificationsUri, null, null, null, null, null);
                    int systemNotifications;
                    if (systemNotificationsCursor != null && systemNotificationsCursor.moveToFirst()) {
                        systemNotifications = systemNotificationsCursor.getInt(systemNotificationsCursor.getColumnIndexOrThrow("value"));
                        if (systemNotifications == 1) {
                            systemNotifications = 1;
                        }
                        systemNotificationsCursor.close();
                    } else {
                        systemNotifications = 1;
                    }
                    overlayConfig.systemShowNotifications = systemNotifications == 1;
                    int quickProviderCode = MultiProvider.code;
                    Uri systemQuickUri = d_2.e(4, 1, "prefs_system_quick");
                    Cursor systemQuickCursor = AppContext.getContext().getContentResolver().query(systemQuickUri, null, null, null, null, null);
                    int systemQuick;
                    if (systemQuickCursor != null && systemQuickCursor.moveToFirst()) {
                        systemQuick = systemQuickCursor.getInt(systemQuickCursor.getColumnIndexOrThrow("value"));
                        if (systemQuick == 1) {
                            systemQuick = 1;
                        }
                        systemQuickCursor.close();
                    } else {
                        systemQuick = 1;
                    }
                    overlayConfig.systemShowQuick = systemQuick == 1;
                    overlayConfig.systemShowPower = Prefs.getSystemPower();
                    break;
                }
                case 27: {
                    // Hide-on-screenshot defaults to true, so it turns off only on a stored 0.
                    Uri screenshotHideUri = d_2.e(4, 1, "prefs_screenshort_hide");
                    Cursor screenshotHideCursor = AppContext.getContext().getContentResolver().query(screenshotHideUri, null, null, null, null, null);
                    int screenshotHide;
                    if (screenshotHideCursor != null && screenshotHideCursor.moveToFirst()) {
                        screenshotHide = screenshotHideCursor.getInt(screenshotHideCursor.getColumnIndexOrThrow("value"));
                        if (screenshotHide == 1) {
                            screenshotHide = 1;
                        }
                        screenshotHideCursor.close();
                    } else {
                        screenshotHide = 1;
                    }
                    overlayConfig.hideOnScreenshot = screenshotHide == 1;
                    if (this.proVersion) {
                        overlayConfig.iconSize = Prefs.getIconSize();
                        overlayConfig.iconColor = Prefs.getIconColor();
                    }
                    break;
                }
                case 28: {
                    // Metric units default to true, while direction and heads-up default to false.
                    Uri metricUnitUri = d_2.e(4, 1, "prefs_metric_unit");
                    Cursor metricUnitCursor = AppContext.getContext().getContentResolver().query(metricUnitUri, null, null, null, null, null);
                    int metricUnit;
                    if (metricUnitCursor != null && metricUnitCursor.moveToFirst()) {
                        metricUnit = metricUnitCursor.getInt(metricUnitCursor.getColumnIndexOrThrow("value"));
                        if (metricUnit == 1) {
                            metricUnit = 1;
                        }
                        metricUnitCursor.close();
                    } else {
                        metricUnit = 1;
                    }
                    overlayConfig.isMetricUnits = metricUnit == 1;
                    Uri directionUri = d_2.e(4, 0, "prefs_speedometer_direction");
                    Cursor directionCursor = AppContext.getContext().getContentResolver().query(directionUri, null, null, null, null, null);
                    int direction;
                    if (directionCursor != null && directionCursor.moveToFirst()) {
                        direction = directionCursor.getInt(directionCursor.getColumnIndexOrThrow("value"));
                        if (direction == 0) {
                            direction = 0;
                        }
                        directionCursor.close();
                    } else {
                        direction = 0;
                    }
                    overlayConfig.speedometerDirection = direction == 1;
                    Uri headsUpUri = d_2.e(4, 0, "prefs_heads_up");
                    Cursor headsUpCursor = AppContext.getContext().getContentResolver().query(headsUpUri, null, null, null, null, null);
                    int headsUp;
                    if (headsUpCursor != null && headsUpCursor.moveToFirst()) {
                        headsUp = headsUpCursor.getInt(headsUpCursor.getColumnIndexOrThrow("value"));
                        if (headsUp == 0) {
                            headsUp = 0;
                        }
                        headsUpCursor.close();
                    } else {
                        headsUp = 0;
                    }
                    overlayConfig.isHeadsUpDisplay = headsUp == 1;
                    Uri secondarySizeUri = d_2.e(2, 16, "prefs_secondary_text_size");
                    Cursor secondarySizeCursor = AppContext.getContext().getContentResolver().query(secondarySizeUri, null, null, null, null, null);
                    int secondaryTextSize;
                    if (secondarySizeCursor != null && secondarySizeCursor.moveToFirst()) {
                        int storedSize = secondarySizeCursor.getInt(secondarySizeCursor.getColumnIndexOrThrow("value"));
                        // Same fallback rule written as one expression: -2 or 16 gives 16, and any
                        // other stored size is kept.
                        secondaryTextSize = storedSize != -2 && storedSize != 16 ? storedSize : 16;
                        secondarySizeCursor.close();
                    } else {
                        secondaryTextSize = 16;
                    }
                    overlayConfig.secondaryTextSize = secondaryTextSize;
                    Uri secondaryColorUri = d_2.e(2, -10053172, "prefs_secondary_text_color");
                    Cursor secondaryColorCursor = AppContext.getContext().getContentResolver().query(secondaryColorUri, null, null, null, null, null);
                    int secondaryTextColor;
                    if (secondaryColorCursor != null && secondaryColorCursor.moveToFirst()) {
                        int storedColor = secondaryColorCursor.getInt(secondaryColorCursor.getColumnIndexOrThrow("value"));
                        secondaryTextColor = storedColor != -2 && storedColor != -10053172 ? storedColor : -10053172;
                        secondaryColorCursor.close();
                    } else {
                        secondaryTextColor = -10053172;
                    }
                    overlayConfig.secondaryTextColor = secondaryTextColor;
                    break;
                }
                case 33: {
                    // The stock symbol stays null unless a stored value other than null or "unset"
                    // exists, so a fresh store leaves the overlay without a symbol.
                    String stockSymbol = null;
                    Uri stockRefreshUri = d_2.e(1, null, "prefs_stock_refresh");
                    Cursor stockRefreshCursor = AppContext.getContext().getContentResolver().query(stockRefreshUri, null, null, null, null, null);
                    String stockRefresh;
                    if (stockRefreshCursor != null && stockRefreshCursor.moveToFirst()) {
                        stockRefresh = stockRefreshCursor.getString(stockRefreshCursor.getColumnIndexOrThrow("value"));
                        if (Objects.equals(stockRefresh, "unset") || Objects.equals(stockRefresh, null)) {
                            stockRefresh = null;
                        }
                        stockRefreshCursor.close();
                    } else {
                        stockRefresh = null;
                    }
                    // A null or "unset" refresh gives 3. A stored "5" is parsed to 5.
                    overlayConfig.stockRefresh = stockRefresh != null ? Integer.parseInt(stockRefresh) : 3;
                    Uri stockSymbolUri = d_2.e(1, null, "prefs_stock_symbol");
                    Cursor stockSymbolCursor = AppContext.getContext().getContentResolver().query(stockSymbolUri, null, null, null, null, null);
                    if (stockSymbolCursor != null && stockSymbolCursor.moveToFirst()) {
                        String storedSymbol = stockSymbolCursor.getString(stockSymbolCursor.getColumnIndexOrThrow("value"));
                        if (!Objects.equals(storedSymbol, "unset") && !Objects.equals(storedSymbol, null)) {
                            stockSymbol = storedSymbol;
                        }
                        stockSymbolCursor.close();
                    }
                    overlayConfig.stockSymbol = stockSymbol;
                    break;
                }
                case 36:
                    // Pro users get the stored icon color and match-palette flag. Everyone else
                    // gets -1 and false, the same values onCreate seeds for non-pro users.
                    if (this.proVersion) {
                        overlayConfig.iconColor = Prefs.getIconColor();
                        Uri matchPaletteUri = d_2.e(4, 0, "prefs_match_palette");
                        Cursor matchPaletteCursor = AppContext.getContext().getContentResolver().query(matchPaletteUri, null, null, null, null, null);
                        int matchPalette;
                        if (matchPaletteCursor != null && matchPaletteCursor.moveToFirst()) {
                            matchPalette = matchPaletteCursor.getInt(matchPaletteCursor.getColumnIndexOrThrow("value"));
                            if (matchPalette == 0) {
                                matchPalette = 0;
                            }
                            matchPaletteCursor.close();
                        } else {
                            matchPalette = 0;
                        }
                        overlayConfig.matchPalette = matchPalette == 1;
                        break;
                    }
                    overlayConfig.iconColor = -1;
                    overlayConfig.matchPalette = false;
                    break;
                case 37: {
                    overlayConfig.isDigitalFont = Prefs.isDigitalFont();
                    // The date format is stored as a string, and a stored null makes dateFormat
                    // null.
                    String dateFormat = "0";
                    Uri dateFormatUri = d_2.e(1, "0", "prefs_overlay_date_format");
                    Cursor dateFormatCursor = AppContext.getContext().getContentResolver().query(dateFormatUri, null, null, null, null, null);
                    if (dateFormatCursor != null && dateFormatCursor.moveToFirst()) {
                        String storedFormat = dateFormatCursor.getString(dateFormatCursor.getColumnIndexOrThrow("value"));
                        if (!Objects.equals(storedFormat, "unset") && !Objects.equals(storedFormat, "0")) {
                            dateFormat = storedFormat;
                        }
                        dateFormatCursor.close();
                    }
                    // The null check turns a stored null into format 0, and a stored "2" becomes
                    // 2.
                    overlayConfig.format = dateFormat != null ? Integer.parseInt(dateFormat) : 0;
                    break;
                }
                case 38:
                    overlayConfig.isDigitalFont = Prefs.isDigitalFont();
                    break;
                case 31:
                case 34:
                    // Types 31 and 34 share one key, read through the Prefs launcher getter.
                    overlayConfig.minimizeOnAction = Prefs.getLauncherMinimize();
                    break;
                case 0:
                case 10:
                case 14:
                case 23:
                case 35:
                    // Shape and text-style settings shared by types 0, 10, 14, 23 and 35.
                    overlayConfig.strokeColor = Prefs.getStrokeColor();
                    overlayConfig.strokeWidth = Prefs.getStrokeWidth();
                    overlayConfig.cornerRadius = Prefs.getCornerRadius();
                    overlayConfig.textValue = Prefs.getTextValue();
                    overlayConfig.textStrokeColor = Prefs.getTextStrokeColor();
                    overlayConfig.textStrokeWidth = Prefs.getTextStrokeWidth();
                    if (this.overlayTypeId == 35) {
                        overlayConfig.imagePath = Prefs.getImagePath();
                        // For type 35, non-pro users get visibility 100 here, overriding the
                        // transparency read earlier for every type.
                        overlayConfig.visibility = this.proVersion ? Prefs.getTransparency() : 100;
                    }
                    break;
                default:
                    break;
            }
            // The overlay goes to OverlayUtils.updateOverlay before serialization, so the returned
            // string reflects the object after that call.
            OverlayUtils.updateOverlay(overlayConfig);
            String serializedOverlay = AppListSerializer.INSTANCE.serialize(overlayConfig);
            // -1 is RESULT_OK. The updated overlay travels back as a serialized string under the
            // extra name shown here.
            setResult(-1, new Intent().putExtra("PreferencesActivity_EXTRA_OVERLAY_DATA", serializedOverlay));
        }
        // Runs even when overlayData is null. In that case no result was set, and the activity
        // ends with the default canceled result.
        finish();
    }

    /**
     * Closes a stream without throwing. Import uses it after a failed copy, where either stream
     * may still be null or open.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            if (requestCode != 11) {
                // Import needs a returned intent, because the document Uri comes from
                // data.getData().
                if (requestCode == 22 && data != null) {
                    Uri importUri = data.getData();
                    Context applicationContext = getApplicationContext();
                    DatabaseHelper databaseHelper = new DatabaseHelper(applicationContext);
                    // The database file is overwritten in place at DatabaseHelper.DATABASE_PATH.
                    // Its contents are replaced byte for byte by the picked document.
                    File file = new File(DatabaseHelper.DATABASE_PATH);
                    InputStream openInputStream = null;
                    FileOutputStream fileOutputStream = null;
                    boolean imported = false;
                    try {
                        openInputStream = applicationContext.getContentResolver().openInputStream(importUri);
                        fileOutputStream = new FileOutputStream(file);
                        // Copies in 1024-byte chunks until read returns -1 at end of stream. Each
                        // chunk writes only the bytes actually read.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = openInputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                        openInputStream.close();
                        fileOutputStream.close();
                        imported = true;
                    } catch (Exception e) {
                        Logger.INSTANCE.error(databaseHelper.tag, "Error importing file", e);
                        closeQuietly(openInputStream);
                        closeQuietly(fileOutputStream);
                    }
                    // Toast length 0 is Toast.LENGTH_SHORT. The toast and the broadcast follow the
                    // copy only when it finished without an exception.
                    if (imported) {
                        Toast.makeText(this, getString(R.string.import_complete), 0).show();
                        AppUtils.sendBroadcastToSelf(this, new Intent("com.ixvinix.overylay.config.Consts.IMPORT_COMPLETE_INTENT"));
                    }
                }
            } else if (data != null) {
                // Export also needs the returned intent for the destination document Uri.
                Uri exportUri = data.getData();
                Context applicationContext = getApplicationContext();
                new DatabaseHelper(applicationContext);
                File databaseFile = new File(DatabaseHelper.DATABASE_PATH);
                FileInputStream inputStream = null;
                OutputStream outputStream = null;
                boolean exported;
                try {
                    inputStream = new FileInputStream(databaseFile);
                    outputStream = applicationContext.getContentResolver().openOutputStream(exportUri);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        // Stops on a read of 0 or -1. Each chunk writes only the bytes read.
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    exported = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    exported = false;
                } catch (Throwable t) {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                        Toast.makeText(this, getString(R.string.export_failed), 0).show();
                        MainActivity.skipUserLeaveHint = false;
                        return;
                    }
                    throw t;
                }
                // Closing runs after both success and I/O failure. A close error marks the export
                // failed, since buffered bytes may not have reached the document.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    exported = false;
                }
                // Toast length 0 is LENGTH_SHORT. Exactly one of the two messages is shown,
                // depending on whether the copy and the closes all succeeded.
                if (exported) {
                    Toast.makeText(this, getString(R.string.export_complete), 0).show();
                    MainActivity.skipUserLeaveHint = false;
                } else {
                    Toast.makeText(this, getString(R.string.export_failed), 0).show();
                }
            }
        }
        // Cleared for every result code and request, including canceled pickers, so the flag never
        // stays set after returning here.
        MainActivity.skipUserLeaveHint = false;
    }

    @Override
    public final void onBackPressed() {
        if (!this.singleScreen) {
            // Marked before anything else so that an onUserLeaveHint arriving during the exit
            // finishes the activity instead of posting the delayed action.
            this.leaving = true;
            String screenKey = this.prefScreenKey;
            // prefScreenKey still holds the last opened nested screen, so this runs when the user
            // backs out of the global minimizer screen.
            if (screenKey != null && screenKey.equals(getString(R.string.prefs_key_screen_global_minimizer))) {
                minimizerController.createGlobalMinimizer();
            }
            // In mode 1 an empty back stack means the user is on the top overlay screen.
            // Committing reads the store back, sets the result and finishes, so the default back
            // handling is skipped.
            if (this.fragmentId == 1) {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    commitOverlayResult();
                    return;
                }
            }
            // With no nested screens left the default handling finishes the activity. Otherwise
            // only the top SettingsFragment2 is popped.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        setTheme(e_2.o());
        super.onCreate(bundle);
        // Computed once per creation. Every pro check in this class reads this field instead of
        // calling again.
        this.proVersion = f_2.S(this);
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            // A missing extra gives 0, the app settings mode.
            this.fragmentId = extras.getInt("preferencesActivityFragmentId");
            if (this.fragmentId == 1) {
                this.overlayTypeId = extras.getInt("overlayTypeId");
                String string = extras.getString("overlayObjectKey");
                if (string != null) {
                    // The overlay is rebuilt from the string form produced by AppListSerializer,
                    // the same serializer commitOverlayResult uses for the result.
                    this.overlayData = (OverlayConfig) AppListSerializer.INSTANCE.deserialize(string);
                }
                this.fromDataVerify = extras.getBoolean("fromDataVerify", false);
                // Type 9 is rewritten before the fragment arguments are built, so the settings
                // fragment and both switches see type 7.
                if (this.overlayTypeId == 9) {
                    this.overlayTypeId = 7;
                }
                this.overlayPrefsArgs = new Bundle();
                this.overlayPrefsArgs.putInt("overlayTypeId", this.overlayTypeId);
            }
        }
        // Saved state is used only when the intent carried no overlay. It restores the object that
        // onSaveInstanceState stored under the same key.
        if (this.overlayData == null && bundle != null) {
            this.overlayData = (OverlayConfig) bundle.getSerializable("profileObjectExra");
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Fragments are placed and the store is seeded only on first creation. On recreation the
        // FragmentManager restores the fragments, and skipping the seeding keeps edits not yet
        // read back by commitOverlayResult.
        if (bundle == null) {
            // Mode 0 shows the top-level settings without a back-stack entry, so back finishes the
            // activity directly.
            if (this.fragmentId == 0) {
                Analytics.INSTANCE.logScreenView("App Settings", null);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                beginTransaction.replace(android.R.id.content, new SettingsFragment(), null);
                beginTransaction.commit();
                ActionBar settingsActionBar = getSupportActionBar();
                if (settingsActionBar != null) {
                    settingsActionBar.setTitle(R.string.preferences_activity_title);
                }
            } else if (this.fragmentId != 1) {
                // Mode 2 opens only the sidebar screen and marks singleScreen, so back and up
                // close the activity instead of returning to a parent screen.
                if (this.fragmentId == 2) {
                    this.singleScreen = true;
                    String sidebarScreenKey = getString(R.string.prefs_key_screen_sidebar);
                    showPreferenceScreen(sidebarScreenKey);
                }
            } else {
                // Mode 1: the store is seeded before OverlaySettingsFragment is created, so its
                // preferences show this overlay's values and not those left by the previous
                // overlay.
                Analytics.INSTANCE.logScreenView("Overlay Settings", null);
                // Seeds the preference store with the overlay's current values
                OverlayConfig overlayConfig = this.overlayData;
                if (overlayConfig != null) {
                    // Same type split as in commitOverlayResult: types 7 and 8 skip the clickable
                    // keys, and only type 8 writes the notification keys.
                    if (!(this.overlayTypeId == 7 || this.overlayTypeId == 8)) {
                        SharedPreferences preferences = Prefs.preferences;
                        boolean clickable = overlayConfig.clickable;
                        int providerCode = MultiProvider.code;
                        // Boolean keys are written as a ContentValues pair of "key" and "value"
                        // and sent as an update to the key's Uri. commitOverlayResult later reads
                        // them back as ints.
                        Uri clickableUri = d_2.e(4, clickable, "prefs_clickable");
                        ContentValues clickableValues = ContentValuesHelper.withKey("key", "prefs_clickable");
                        clickableValues.put("value", Boolean.valueOf(clickable));
                        OverlaysApp app = OverlaysApp.instance;
                        ContentValuesHelper.update(clickableUri, clickableValues, null, null);
                        Prefs.setClickAction(overlayConfig.clickAction);
                        boolean showIcon = overlayConfig.isShowIcon;
                        Uri showIconUri = d_2.e(4, showIcon, "prefs_show_icon");
                        ContentValues showIconValues = ContentValuesHelper.withKey("key", "prefs_show_icon");
                        ContentValuesHelper.putAndResolve(showIcon, showIconValues, "value").update(showIconUri, showIconValues, null, null);
                    } else if (this.overlayTypeId == 8) {
                        SharedPreferences preferences = Prefs.preferences;
                        boolean showNotifications = overlayConfig.showNotifications;
                        int providerCode = MultiProvider.code;
                        Uri notificationUri = d_2.e(4, showNotifications, "prefs_app_overlay_notification");
                        ContentValues notificationValues = ContentValuesHelper.withKey("key", "prefs_app_overlay_notification");
                        notificationValues.put("value", Boolean.valueOf(showNotifications));
                        OverlaysApp app = OverlaysApp.instance;
                        ContentValuesHelper.update(notificationUri, notificationValues, null, null);
                        boolean clearNotifications = overlayConfig.clearNotifications;
                        Uri clearNotificationUri = d_2.e(4, clearNotifications, "prefs_app_overlay_clear_notification");
                        ContentValues clearNotificationValues = ContentValuesHelper.withKey("key", "prefs_app_overlay_clear_notification");
                        ContentValuesHelper.putAndResolve(clearNotifications, clearNotificationValues, "value").update(clearNotificationUri, clearNotificationValues, null, null);
                        int notificationTextColor = overlayConfig.notificationTextColor;
                        Uri notificationTextColorUri = d_2.e(2, notificationTextColor, "prefs_notification_text_color");
                        ContentValues notificationTextColorValues = ContentValuesHelper.withKey("key", "prefs_notification_text_color");
                        notificationTextColorValues.put("value", Integer.valueOf(notificationTextColor));
                        AppContext.getContext().getContentResolver().update(notificationTextColorUri, notificationTextColorValues, null, null);
                        int notificationBgColor = overlayConfig.notificationBgColor;
                        Uri notificationBgColorUri = d_2.e(2, notificationBgColor, "prefs_notification_bg_color");
                        ContentValues notificationBgColorValues = ContentValuesHelper.withKey("key", "prefs_notification_bg_color");
                        notificationBgColorValues.put("value", Integer.valueOf(notificationBgColor));
                        AppContext.getContext().getContentResolver().update(notificationBgColorUri, notificationBgColorValues, null, null);
                    }
                    int typeId = this.overlayTypeId;
                    if (!(typeId == 7 || typeId == 8 || typeId == 9 || typeId == 19 || typeId == 20 || typeId == 29 || typeId == 102 || typeId == 104 || typeId == 106 || typeId == 107)) {
                        SharedPreferences preferences = Prefs.preferences;
                        boolean allowResize = overlayConfig.allowResize;
                        int providerCode = MultiProvider.code;
                        Uri allowResizeUri = d_2.e(4, allowResize, "prefs_allow_resize");
                        ContentValues allowResizeValues = ContentValuesHelper.withKey("key", "prefs_allow_resize");
                        allowResizeValues.put("value", Boolean.valueOf(allowResize));
                        OverlaysApp app = OverlaysApp.instance;
                        ContentValuesHelper.update(allowResizeUri, allowResizeValues, null, null);
                        boolean alwaysShowResize = overlayConfig.isAlwaysResize;
                        Uri alwaysShowResizeUri = d_2.e(4, alwaysShowResize, "prefs_always_show_resize");
                        ContentValues alwaysShowResizeValues = ContentValuesHelper.withKey("key", "prefs_always_show_resize");
                        ContentValuesHelper.putAndResolve(alwaysShowResize, alwaysShowResizeValues, "value").update(alwaysShowResizeUri, alwaysShowResizeValues, null, null);
                    }
                    // These keys are written for every overlay type, matching the common reads in
                    // commitOverlayResult.
                    SharedPreferences preferences = Prefs.preferences;
                    int textSize = overlayConfig.textSize;
                    int providerCode = MultiProvider.code;
                    Uri textSizeUri = d_2.e(2, textSize, "prefs_text_size");
                    ContentValues textSizeValues = ContentValuesHelper.withKey("key", "prefs_text_size");
                    textSizeValues.put("value", Integer.valueOf(textSize));
                    OverlaysApp app = OverlaysApp.instance;
                    ContentValuesHelper.update(textSizeUri, textSizeValues, null, null);
                    int textColor = overlayConfig.textColor;
                    Uri textColorUri = d_2.e(2, textColor, "prefs_text_color");
                    ContentValues textColorValues = ContentValuesHelper.withKey("key", "prefs_text_color");
                    textColorValues.put("value", Integer.valueOf(textColor));
                    AppContext.getContext().getContentResolver().update(textColorUri, textColorValues, null, null);
                    int backgroundColor = overlayConfig.backgroundColor;
                    Uri backgroundColorUri = d_2.e(2, backgroundColor, "prefs_background_color");
                    ContentValues backgroundColorValues = ContentValuesHelper.withKey("key", "prefs_background_color");
                    backgroundColorValues.put("value", Integer.valueOf(backgroundColor));
                    AppContext.getContext().getContentResolver().update(backgroundColorUri, backgroundColorValues, null, null);
                    // Transparency goes through the Prefs setter. Type 35 writes it again below
                    // depending on pro status.
                    Prefs.setTransparency(overlayConfig.visibility);
                    int orientation = overlayConfig.orientation;
                    // Maps 0, 1 and 2 to the "both", vertical and horizontal resource strings. Any
                    // other orientation writes nothing, and the key keeps its previous value.
                    if (orientation == 0) {
                        String orientationValue = AppContext.getContext().getString(R.string.prefs_key_orientation_both);
                        ContentValuesHelper.update(d_2.e(1, orientationValue, "prefs_orientation"),
                                ContentValuesHelper.withKeyAndValue("key", "prefs_orientation", "value", orientationValue), null, null);
                    } else if (orientation == 1) {
                        String orientationValue = AppContext.getContext().getString(R.string.prefs_key_orientation_vertical);
                        ContentValuesHelper.update(d_2.e(1, orientationValue, "prefs_orientation"),
                                ContentValuesHelper.withKeyAndValue("key", "prefs_orientation", "value", orientationValue), null, null);
                    } else if (orientation == 2) {
                        String orientationValue = AppContext.getContext().getString(R.string.prefs_key_orientation_horizontal);
                        ContentValuesHelper.update(d_2.e(1, orientationValue, "prefs_orientation"),
                                ContentValuesHelper.withKeyAndValue("key", "prefs_orientation", "value", orientationValue), null, null);
                    }
                    // The move policy is stored as its decimal string; for example 3 becomes "3",
                    // which commitOverlayResult parses back to 3.
                    String movePolicy = String.valueOf(overlayConfig.movePolicy);
                    ContentValuesHelper.update(d_2.e(1, movePolicy, "prefs_overlay_move_policy"),
                            ContentValuesHelper.withKeyAndValue("key", "prefs_overlay_move_policy", "value", movePolicy), null, null);
                    boolean keepPosition = overlayConfig.keepPosition;
                    Uri keepPositionUri = d_2.e(4, keepPosition, "prefs_keep_position");
                    ContentValues keepPositionValues = ContentValuesHelper.withKey("key", "prefs_keep_position");
                    ContentValuesHelper.putAndResolve(keepPosition, keepPositionValues, "value").update(keepPositionUri, keepPositionValues, null, null);
                    // Only pro users get their animation, ignore-controls and drag-area values
                    // seeded. These are the same keys commitOverlayResult reads only for pro
                    // users.
                    if (this.proVersion) {
                        Prefs.setOverlayAnimation(overlayConfig.overlayAnimation);
                        boolean ignoreControls = overlayConfig.ignoreControls;
                        Uri ignoreControlsUri = d_2.e(4, ignoreControls, "prefs_ignore_controls");
                        ContentValues ignoreControlsValues = ContentValuesHelper.withKey("key", "prefs_ignore_controls");
                        ContentValuesHelper.putAndResolve(ignoreControls, ignoreControlsValues, "value").update(ignoreControlsUri, ignoreControlsValues, null, null);
                        boolean dragAreaOverride = overlayConfig.dragAreaOverride;
                        Uri dragOverrideUri = d_2.e(4, dragAreaOverride, "prefs_drag_area_override");
                        ContentValues dragOverrideValues = ContentValuesHelper.withKey("key", "prefs_drag_area_override");
                        ContentValuesHelper.putAndResolve(dragAreaOverride, dragOverrideValues, "value").update(dragOverrideUri, dragOverrideValues, null, null);
                        String dragAreaPosition = overlayConfig.dragAreaPosition;
                        ContentValuesHelper.update(d_2.e(1, dragAreaPosition, "prefs_overlay_drag_area_position"),
                                ContentValuesHelper.withKeyAndValue("key", "prefs_overlay_drag_area_position", "value", dragAreaPosition), null, null);
                        int dragAreaColor = overlayConfig.dragAreaColor;
                        Uri dragColorUri = d_2.e(2, dragAreaColor, "prefs_overlay_drag_area_color");
                        ContentValues dragColorValues = ContentValuesHelper.withKey("key", "prefs_overlay_drag_area_color");
                        dragColorValues.put("value", Integer.valueOf(dragAreaColor));
                        AppContext.getContext().getContentResolver().update(dragColorUri, dragColorValues, null, null);
                        int dragAreaButtonColor = overlayConfig.dragAreaButtonColor;
                        Uri dragButtonColorUri = d_2.e(2, dragAreaButtonColor, "prefs_overlay_drag_area_button_color");
                        ContentValues dragButtonColorValues = ContentValuesHelper.withKey("key", "prefs_overlay_drag_area_button_color");
                        dragButtonColorValues.put("value", Integer.valueOf(dragAreaButtonColor));
                        AppContext.getContext().getContentResolver().update(dragButtonColorUri, dragButtonColorValues, null, null);
                        int dragAreaAlpha = overlayConfig.dragAreaAlpha;
                        Uri dragAlphaUri = d_2.e(2, dragAreaAlpha, "prefs_overlay_drag_area_alpha");
                        ContentValues dragAlphaValues = ContentValuesHelper.withKey("key", "prefs_overlay_drag_area_alpha");
                        dragAlphaValues.put("value", Integer.valueOf(dragAreaAlpha));
                        AppContext.getContext().getContentResolver().update(dragAlphaUri, dragAlphaValues, null, null);
                        int dragAreaSize = overlayConfig.dragAreaSize;
                        Uri dragSizeUri = d_2.e(2, dragAreaSize, "prefs_overlay_drag_area_size");
                        ContentValues dragSizeValues = ContentValuesHelper.withKey("key", "prefs_overlay_drag_area_size");
                        dragSizeValues.put("value", Integer.valueOf(dragAreaSize));
                        AppContext.getContext().getContentResolver().update(dragSizeUri, dragSizeValues, null, null);
                        boolean dragShowMinimize = overlayConfig.dragAreaShowMinimize;
                        Uri dragMinimizeUri = d_2.e(4, dragShowMinimize, "prefs_overlay_drag_area_minimize");
                        ContentValues dragMinimizeValues = ContentValuesHelper.withKey("key", "prefs_overlay_drag_area_minimize");
                        ContentValuesHelper.putAndResolve(dragShowMinimize, dragMinimizeValues, "value").update(dragMinimizeUri, dragMinimizeValues, null, null);
                        boolean dragShowClose = overlayConfig.dragAreaShowClose;
                        Uri dragCloseUri = d_2.e(4, dragShowClose, "prefs_overlay_drag_area_close");
                        ContentValues dragCloseValues = ContentValuesHelper.withKey("key", "prefs_overlay_drag_area_close");
                        ContentValuesHelper.putAndResolve(dragShowClose, dragCloseValues, "value").update(dragCloseUri, dragCloseValues, null, null);
                        boolean dragShowFullscreen = overlayConfig.dragAreaShowFullscreen;
                        Uri dragFullscreenUri = d_2.e(4, dragShowFullscreen, "prefs_overlay_drag_area_fullscreen");
                        ContentValues dragFullscreenValues = ContentValuesHelper.withKey("key", "prefs_overlay_drag_area_fullscreen");
                        ContentValuesHelper.putAndResolve(dragShowFullscreen, dragFullscreenValues, "value").update(dragFullscreenUri, dragFullscreenValues, null, null);
                    } else {
                        // Non-pro users have the stored animation reset, so the settings screens
                        // never show a leftover pro value.
                        Prefs.setOverlayAnimation("defaultAnimation");
                    }
                    // Per-type keys, mirroring the read-back switch in commitOverlayResult.
                    switch (this.overlayTypeId) {
                        case 1: {
                            // The digital font is stored as true only when the user is pro and the
                            // overlay had it enabled.
                            Prefs.setDigitalFont(this.proVersion && overlayConfig.isDigitalFont);
                            // Format 1 is stored as TRUE and every other value as FALSE. The Prefs
                            // getter turns it back into the overlay's format.
                            Boolean hoursFormat = overlayConfig.format == 1 ? Boolean.TRUE : Boolean.FALSE;
                            Uri hoursFormatUri = d_2.e(4, hoursFormat, "prefs_hours_format");
                            ContentValues hoursFormatValues = new ContentValues();
                            hoursFormatValues.put("key", "prefs_hours_format");
                            hoursFormatValues.put("value", hoursFormat);
                            ContentValuesHelper.update(hoursFormatUri, hoursFormatValues, null, null);
                            break;
                        }
                        case 2:
                            Prefs.setShowText(overlayConfig.isShowLabel);
                            break;
                        case 3: {
                            // Same boolean encoding as the hours format: format 1 gives TRUE.
                            Boolean temperatureUnit = overlayConfig.format == 1 ? Boolean.TRUE : Boolean.FALSE;
                            Uri temperatureUnitUri = d_2.e(4, temperatureUnit, "prefs_temperature_unit");
                            ContentValues temperatureUnitValues = new ContentValues();
                            temperatureUnitValues.put("key", "prefs_temperature_unit");
                            temperatureUnitValues.put("value", temperatureUnit);
                            ContentValuesHelper.update(temperatureUnitUri, temperatureUnitValues, null, null);
                            break;
                        }
                        case 7:
                        case 8:
                            Prefs.setShowText(overlayConfig.isShowLabel);
                            Prefs.setIconSize(overlayConfig.iconSize);
                            break;
                        case 11: {
                            // Browser URL and auto-refresh are string keys. The refresh time is
                            // written as its decimal string, for example 30 as "30".
                            String browserUrl = overlayConfig.browserUrl;
                            ContentValuesHelper.update(d_2.e(1, browserUrl, "prefs_browser_url"),
                                    ContentValuesHelper.withKeyAndValue("key", "prefs_browser_url", "value", browserUrl), null, null);
                            boolean showBrowserUrl = overlayConfig.showBrowserUrl;
                            Uri showAddressUri = d_2.e(4, showBrowserUrl, "prefs_browser_show_address");
                            ContentValues showAddressValues = ContentValuesHelper.withKey("key", "prefs_browser_show_address");
                            ContentValuesHelper.putAndResolve(showBrowserUrl, showAddressValues, "value").update(showAddressUri, showAddressValues, null, null);
                            String autoRefresh = String.valueOf(overlayConfig.autoRefreshTime);
                            ContentValuesHelper.update(d_2.e(1, autoRefresh, "prefs_auto_refresh"),
                                    ContentValuesHelper.withKeyAndValue("key", "prefs_auto_refresh", "value", autoRefresh), null, null);
                            boolean browserStartDesk = overlayConfig.browserStartDesk;
                            Uri startDeskUri = d_2.e(4, browserStartDesk, "prefs_browser_start_desk");
                            ContentValues startDeskValues = ContentValuesHelper.withKey("key", "prefs_browser_start_desk");
                            ContentValuesHelper.putAndResolve(browserStartDesk, startDeskValues, "value").update(startDeskUri, startDeskValues, null, null);
                            boolean browserTabs = overlayConfig.browserTabs;
                            Uri tabsUri = d_2.e(4, browserTabs, "prefs_browser_tabs");
                            ContentValues tabsValues = ContentValuesHelper.withKey("key", "prefs_browser_tabs");
                            ContentValuesHelper.putAndResolve(browserTabs, tabsValues, "value").update(tabsUri, tabsValues, null, null);
                            boolean browserLocation = overlayConfig.browserLocation;
                            Uri locationUri = d_2.e(4, browserLocation, "prefs_browser_location");
                            ContentValues locationValues = ContentValuesHelper.withKey("key", "prefs_browser_location");
                            ContentValuesHelper.putAndResolve(browserLocation, locationValues, "value").update(locationUri, locationValues, null, null);
                            boolean videoFullscreen = overlayConfig.isFullFullscreen;
                            Uri videoFullscreenUri = d_2.e(4, videoFullscreen, "prefs_video_fullscreen");
                            ContentValues videoFullscreenValues = ContentValuesHelper.withKey("key", "prefs_video_fullscreen");
                            ContentValuesHelper.putAndResolve(videoFullscreen, videoFullscreenValues, "value").update(videoFullscreenUri, videoFullscreenValues, null, null);
                            boolean saveSession = overlayConfig.saveSession;
                            Uri saveSessionUri = d_2.e(4, saveSession, "prefs_browser_save_session");
                            ContentValues saveSessionValues = ContentValuesHelper.withKey("key", "prefs_browser_save_session");
                            ContentValuesHelper.putAndResolve(saveSession, saveSessionValues, "value").update(saveSessionUri, saveSessionValues, null, null);
                            boolean browserNavBar = overlayConfig.browserNavBar;
                            Uri navBarUri = d_2.e(4, browserNavBar, "prefs_browser_nav_bar");
                            ContentValues navBarValues = ContentValuesHelper.withKey("key", "prefs_browser_nav_bar");
                            ContentValuesHelper.putAndResolve(browserNavBar, navBarValues, "value").update(navBarUri, navBarValues, null, null);
                            break;
                        }
                        case 102: {
                            OverlayAppSettings minimizerProfile;
                            // Same profile lookup as in commitOverlayResult, so both sides use the
                            // same profile object when the holder has one.
                            if ((OverlayAppSettings) ActivityOverlayHolder.getInstance(this).overlay != null) {
                                minimizerProfile = (OverlayAppSettings) ActivityOverlayHolder.getInstance(this).overlay;
                            } else {
                                minimizerProfile = ProfileDao.getProfileById(overlayConfig.profileId);
                            }
                            if (minimizerProfile != null) {
                                // Only start-minimized uses a Prefs setter. The lock and
                                // minimize-on-click flags are written directly with ContentValues.
                                Prefs.setMinimizerStartMinimized(minimizerProfile.startMinimized);
                                boolean lockMinimizer = minimizerProfile.longPressMinimizer;
                                Uri lockMinimizerUri = d_2.e(4, lockMinimizer, "prefs_key_minimizer_lock_minimizer");
                                ContentValues lockMinimizerValues = ContentValuesHelper.withKey("key", "prefs_key_minimizer_lock_minimizer");
                                ContentValuesHelper.putAndResolve(lockMinimizer, lockMinimizerValues, "value").update(lockMinimizerUri, lockMinimizerValues, null, null);
                                boolean minimizeOnClick = minimizerProfile.minimizeOnClick;
                                Uri minimizeOnClickUri = d_2.e(4, minimizeOnClick, "prefs_key_minimizer_minimize_on_click");
                                ContentValues minimizeOnClickValues = ContentValuesHelper.withKey("key", "prefs_key_minimizer_minimize_on_click");
                                ContentValuesHelper.putAndResolve(minimizeOnClick, minimizeOnClickValues, "value").update(minimizeOnClickUri, minimizeOnClickValues, null, null);
                            }
                            Prefs.setShowText(overlayConfig.isShowLabel);
                            Prefs.setIconSize(overlayConfig.iconSize);
                            break;
                        }
                        case 24: {
                            boolean volumeRing = overlayConfig.volumeShowRing;
                            Uri volumeRingUri = d_2.e(4, volumeRing, "prefs_volume_ring");
                            ContentValues volumeRingValues = ContentValuesHelper.withKey("key", "prefs_volume_ring");
                            ContentValuesHelper.putAndResolve(volumeRing, volumeRingValues, "value").update(volumeRingUri, volumeRingValues, null, null);
                            boolean volumeMedia = overlayConfig.volumeShowMedia;
                            Uri volumeMediaUri = d_2.e(4, volumeMedia, "prefs_volume_media");
                            ContentValues volumeMediaValues = ContentValuesHelper.withKey("key", "prefs_volume_media");
                            ContentValuesHelper.putAndResolve(volumeMedia, volumeMediaValues, "value").update(volumeMediaUri, volumeMediaValues, null, null);
                            boolean volumeAlarm = overlayConfig.volumeShowAlarm;
                            Uri volumeAlarmUri = d_2.e(4, volumeAlarm, "prefs_volume_alarm");
                            ContentValues volumeAlarmValues = ContentValuesHelper.withKey("key", "prefs_volume_alarm");
                            ContentValuesHelper.putAndResolve(volumeAlarm, volumeAlarmValues, "value").update(volumeAlarmUri, volumeAlarmValues, null, null);
                            break;
                        }
                        case 25: {
                            // Icon size and color are written only for pro users, matching the
                            // pro-only reads for types 25, 26 and 27.
                            if (this.proVersion) {
                                Prefs.setIconSize(overlayConfig.iconSize);
                                Prefs.setIconColor(overlayConfig.iconColor);
                            }
                            Prefs.setIconSpace(overlayConfig.iconSpace);
                            boolean navigationHome = overlayConfig.navigationShowRing;
                            Uri navigationHomeUri = d_2.e(4, navigationHome, "prefs_navigation_home");
                            ContentValues navigationHomeValues = ContentValuesHelper.withKey("key", "prefs_navigation_home");
                            ContentValuesHelper.putAndResolve(navigationHome, navigationHomeValues, "value").update(navigationHomeUri, navigationHomeValues, null, null);
                            boolean navigationBack = overlayConfig.navigationShowBack;
                            Uri navigationBackUri = d_2.e(4, navigationBack, "prefs_navigation_back");
                            ContentValues navigationBackValues = ContentValuesHelper.withKey("key", "prefs_navigation_back");
                            ContentValuesHelper.putAndResolve(navigationBack, navigationBackValues, "value").update(navigationBackUri, navigationBackValues, null, null);
                            boolean navigationRecent = overlayConfig.navigationShowRecents;
                            Uri navigationRecentUri = d_2.e(4, navigationRecent, "prefs_navigation_recent");
                            ContentValues navigationRecentValues = ContentValuesHelper.withKey("key", "prefs_navigation_recent");
                            ContentValuesHelper.putAndResolve(navigationRecent, navigationRecentValues, "value").update(navigationRecentUri, navigationRecentValues, null, null);
                            break;
                        }
                        case 26: {
                            if (this.proVersion) {
                                Prefs.setIconSize(overlayConfig.iconSize);
                                Prefs.setIconColor(overlayConfig.iconColor);
                            }
                            Prefs.setIconSpace(overlayConfig.iconSpace);
                            boolean systemLock = overlayConfig.systemShowLock;
                            Uri systemLockUri = d_2.e(4, systemLock, "prefs_system_lock");
                            ContentValues systemLockValues = ContentValuesHelper.withKey("key", "prefs_system_lock");
                            ContentValuesHelper.putAndResolve(systemLock, systemLockValues, "value").update(systemLockUri, systemLockValues, null, null);
                            boolean systemNotifications = overlayConfig.systemShowNotifications;
                            Uri systemNotificationsUri = d_2.e(4, systemNotifications, "prefs_system_notifications");
                            ContentValues systemNotificationsValues = ContentValuesHelper.withKey("key", "prefs_system_notifications");
                            ContentValuesHelper.putAndResolve(systemNotifications, systemNotificationsValues, "value").update(systemNotificationsUri, systemNotificationsValues, null, null);
                            boolean systemQuick = overlayConfig.systemShowQuick;
                            Uri systemQuickUri = d_2.e(4, systemQuick, "prefs_system_quick");
                            ContentValues systemQuickValues = ContentValuesHelper.withKey("key", "prefs_system_quick");
                            ContentValuesHelper.putAndResolve(systemQuick, systemQuickValues, "value").update(systemQuickUri, systemQuickValues, null, null);
                            boolean systemPower = overlayConfig.systemShowPower;
                            Uri systemPowerUri = d_2.e(4, systemPower, "prefs_system_power");
                            ContentValues systemPowerValues = ContentValuesHelper.withKey("key", "prefs_system_power");
                            ContentValuesHelper.putAndResolve(systemPower, systemPowerValues, "value").update(systemPowerUri, systemPowerValues, null, null);
                            break;
                        }
                        case 27: {
                            boolean hideOnScreenshot = overlayConfig.hideOnScreenshot;
                            Uri screenshotHideUri = d_2.e(4, hideOnScreenshot, "prefs_screenshort_hide");
                            ContentValues screenshotHideValues = ContentValuesHelper.withKey("key", "prefs_screenshort_hide");
                            ContentValuesHelper.putAndResolve(hideOnScreenshot, screenshotHideValues, "value").update(screenshotHideUri, screenshotHideValues, null, null);
                            if (this.proVersion) {
                                Prefs.setIconSize(overlayConfig.iconSize);
                                Prefs.setIconColor(overlayConfig.iconColor);
                            }
                            break;
                        }
                        case 28: {
                            boolean metricUnits = overlayConfig.isMetricUnits;
                            Uri metricUnitUri = d_2.e(4, metricUnits, "prefs_metric_unit");
                            ContentValues metricUnitValues = ContentValuesHelper.withKey("key", "prefs_metric_unit");
                            ContentValuesHelper.putAndResolve(metricUnits, metricUnitValues, "value").update(metricUnitUri, metricUnitValues, null, null);
                            boolean speedometerDirection = overlayConfig.speedometerDirection;
                            Uri directionUri = d_2.e(4, speedometerDirection, "prefs_speedometer_direction");
                            ContentValues directionValues = ContentValuesHelper.withKey("key", "prefs_speedometer_direction");
                            ContentValuesHelper.putAndResolve(speedometerDirection, directionValues, "value").update(directionUri, directionValues, null, null);
                            boolean headsUpDisplay = overlayConfig.isHeadsUpDisplay;
                            Uri headsUpUri = d_2.e(4, headsUpDisplay, "prefs_heads_up");
                            ContentValues headsUpValues = ContentValuesHelper.withKey("key", "prefs_heads_up");
                            ContentValuesHelper.putAndResolve(headsUpDisplay, headsUpValues, "value").update(headsUpUri, headsUpValues, null, null);
                            int secondaryTextSize = overlayConfig.secondaryTextSize;
                            Uri secondarySizeUri = d_2.e(2, secondaryTextSize, "prefs_secondary_text_size");
                            ContentValues secondarySizeValues = ContentValuesHelper.withKey("key", "prefs_secondary_text_size");
                            secondarySizeValues.put("value", Integer.valueOf(secondaryTextSize));
                            AppContext.getContext().getContentResolver().update(secondarySizeUri, secondarySizeValues, null, null);
                            int secondaryTextColor = overlayConfig.secondaryTextColor;
                            Uri secondaryColorUri = d_2.e(2, secondaryTextColor, "prefs_secondary_text_color");
                            ContentValues secondaryColorValues = ContentValuesHelper.withKey("key", "prefs_secondary_text_color");
                            secondaryColorValues.put("value", Integer.valueOf(secondaryTextColor));
                            AppContext.getContext().getContentResolver().update(secondaryColorUri, secondaryColorValues, null, null);
                            break;
                        }
                        case 33: {
                            // The symbol may be null. commitOverlayResult treats a stored null or
                            // "unset" as no symbol.
                            String stockSymbol = overlayConfig.stockSymbol;
                            ContentValuesHelper.update(d_2.e(1, stockSymbol, "prefs_stock_symbol"),
                                    ContentValuesHelper.withKeyAndValue("key", "prefs_stock_symbol", "value", stockSymbol), null, null);
                            // The refresh interval is stored as a string, for example 3 as "3".
                            String stockRefresh = String.valueOf(overlayConfig.stockRefresh);
                            ContentValuesHelper.update(d_2.e(1, stockRefresh, "prefs_stock_refresh"),
                                    ContentValuesHelper.withKeyAndValue("key", "prefs_stock_refresh", "value", stockRefresh), null, null);
                            break;
                        }
                        case 36: {
                            // Non-pro users get icon color -1 and match-palette false, the same
                            // fixed values commitOverlayResult applies.
                            Prefs.setIconColor(this.proVersion ? overlayConfig.iconColor : -1);
                            boolean matchPalette;
                            if (this.proVersion) {
                                matchPalette = overlayConfig.matchPalette;
                            } else {
                                matchPalette = false;
                            }
                            Uri matchPaletteUri = d_2.e(4, matchPalette, "prefs_match_palette");
                            ContentValues matchPaletteValues = ContentValuesHelper.withKey("key", "prefs_match_palette");
                            ContentValuesHelper.putAndResolve(matchPalette, matchPaletteValues, "value").update(matchPaletteUri, matchPaletteValues, null, null);
                            break;
                        }
                        case 37: {
                            Prefs.setDigitalFont(this.proVersion && overlayConfig.isDigitalFont);
                            // The date format is stored as its decimal string, for example 2 as
                            // "2", and parsed back in commitOverlayResult.
                            String dateFormat = String.valueOf(overlayConfig.format);
                            ContentValuesHelper.update(d_2.e(1, dateFormat, "prefs_overlay_date_format"),
                                    ContentValuesHelper.withKeyAndValue("key", "prefs_overlay_date_format", "value", dateFormat), null, null);
                            break;
                        }
                        case 38:
                            Prefs.setDigitalFont(this.proVersion && overlayConfig.isDigitalFont);
                            break;
                        case 31:
                        case 34: {
                            // Types 31 and 34 share this one key.
                            boolean launcherMinimize = overlayConfig.minimizeOnAction;
                            Uri launcherMinimizeUri = d_2.e(4, launcherMinimize, "prefs_launcher_minimize");
                            ContentValues launcherMinimizeValues = ContentValuesHelper.withKey("key", "prefs_launcher_minimize");
                            ContentValuesHelper.putAndResolve(launcherMinimize, launcherMinimizeValues, "value").update(launcherMinimizeUri, launcherMinimizeValues, null, null);
                            break;
                        }
                        case 0:
                        case 10:
                        case 14:
                        case 23:
                        // Shape and text-style keys for types 0, 10, 14, 23 and 35, each an int
                        // except the text value string.
                        case 35: {
                            int strokeColor = overlayConfig.strokeColor;
                            Uri strokeColorUri = d_2.e(2, strokeColor, "prefs_stroke_color");
                            ContentValues strokeColorValues = ContentValuesHelper.withKey("key", "prefs_stroke_color");
                            strokeColorValues.put("value", Integer.valueOf(strokeColor));
                            AppContext.getContext().getContentResolver().update(strokeColorUri, strokeColorValues, null, null);
                            int strokeWidth = overlayConfig.strokeWidth;
                            Uri strokeWidthUri = d_2.e(2, strokeWidth, "prefs_stroke_width");
                            ContentValues strokeWidthValues = ContentValuesHelper.withKey("key", "prefs_stroke_width");
                            strokeWidthValues.put("value", Integer.valueOf(strokeWidth));
                            AppContext.getContext().getContentResolver().update(strokeWidthUri, strokeWidthValues, null, null);
                            int cornerRadius = overlayConfig.cornerRadius;
                            Uri cornerRadiusUri = d_2.e(2, cornerRadius, "prefs_corner_radius");
                            ContentValues cornerRadiusValues = ContentValuesHelper.withKey("key", "prefs_corner_radius");
                            cornerRadiusValues.put("value", Integer.valueOf(cornerRadius));
                            AppContext.getContext().getContentResolver().update(cornerRadiusUri, cornerRadiusValues, null, null);
                            String textValue = overlayConfig.textValue;
                            ContentValuesHelper.update(d_2.e(1, textValue, "prefs_text_value"),
                                    ContentValuesHelper.withKeyAndValue("key", "prefs_text_value", "value", textValue), null, null);
                            int textStrokeColor = overlayConfig.textStrokeColor;
                            Uri textStrokeColorUri = d_2.e(2, textStrokeColor, "prefs_text_stroke_color");
                            ContentValues textStrokeColorValues = ContentValuesHelper.withKey("key", "prefs_text_stroke_color");
                            textStrokeColorValues.put("value", Integer.valueOf(textStrokeColor));
                            AppContext.getContext().getContentResolver().update(textStrokeColorUri, textStrokeColorValues, null, null);
                            int textStrokeWidth = overlayConfig.textStrokeWidth;
                            Uri textStrokeWidthUri = d_2.e(2, textStrokeWidth, "prefs_text_stroke_width");
                            ContentValues textStrokeWidthValues = ContentValuesHelper.withKey("key", "prefs_text_stroke_width");
                            textStrokeWidthValues.put("value", Integer.valueOf(textStrokeWidth));
                            AppContext.getContext().getContentResolver().update(textStrokeWidthUri, textStrokeWidthValues, null, null);
                            if (this.overlayTypeId == 35) {
                                Prefs.setImagePath(overlayConfig.imagePath);
                                // For type 35, non-pro users have transparency forced to 100,
                                // matching the read-back.
                                Prefs.setTransparency(this.proVersion ? overlayConfig.visibility : 100);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                // The overlay is serialized into the arguments after seeding, so the fragment
                // receives both the type and the current object.
                Fragment overlaySettingsFragment = new OverlaySettingsFragment();
                this.overlayPrefsArgs.putString("overlayObjectKey", AppListSerializer.INSTANCE.serialize(this.overlayData));
                overlaySettingsFragment.setArguments(this.overlayPrefsArgs);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                beginTransaction.replace(android.R.id.content, overlaySettingsFragment, null);
                beginTransaction.commit();
                ActionBar overlayActionBar = getSupportActionBar();
                if (overlayActionBar != null) {
                    // The action bar title is the overlay's display name for the rewritten type
                    // id.
                    overlayActionBar.setTitle(OverlayNames.getOverlayName(this.overlayTypeId, true));
                }
                if (this.fromDataVerify) {
                    OverlayConfig verifiedOverlay = this.overlayData;
                    if (verifiedOverlay != null) {
                        String missingSetting = "";
                        // Only types 23, 33 and 35 name a required setting. For any other type the
                        // string stays empty and no toast is shown.
                        switch (verifiedOverlay.type) {
                            case 23:
                                missingSetting = getString(R.string.prefs_text_value);
                                break;
                            case 33:
                                missingSetting = getString(R.string.stock_symbol);
                                break;
                            case 35:
                                missingSetting = getString(R.string.prefs_dummy_background);
                                break;
                        }
                        if (missingSetting != null && missingSetting.length() != 0) {
                            // Length 1 is LENGTH_LONG and gravity 48 is Gravity.TOP. The message
                            // inserts the missing setting's name into R.string.please_set.
                            Toast makeText = Toast.makeText(this, getString(R.string.please_set, missingSetting), 1);
                            makeText.setGravity(48, 0, 0);
                            makeText.show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // With an empty stack, mode 1 commits (which already finishes) before the finish call.
            // Modes 0 and 2 just finish.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                if (this.fragmentId == 1) {
                    commitOverlayResult();
                }
                finish();
            } else if (!this.singleScreen) {
                getSupportFragmentManager().popBackStack();
            } else {
                finish();
            }
        }
        // The super call runs for every item, including home after it was handled above.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.leaving = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        OverlayConfig overlayConfig = this.overlayData;
        if (overlayConfig != null) {
            bundle.putSerializable("profileObjectExra", overlayConfig);
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (this.fragmentId == 0) {
            if (this.leaving) {
                finish();
                return;
            }
            // Posted on the main looper 500 ms later, so the action runs on the UI thread after
            // the leave has happened.
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 4), 500);
        }
    }
}
