/*
 * Reads and writes the app's settings through the Android ContentResolver. A getter builds a Uri
 * with d_2.e from a type code (1 for strings, 2 for ints, 4 for booleans in these calls), the
 * getter's own default and the key. It queries that Uri and reads the "value" column of the first
 * row, falling back to the default when the cursor is null or has no rows. A setter builds the
 * same kind of Uri from the new value, puts the key and value into ContentValues, and passes both
 * to StringFormatter.update. The sidebar bounds go through c_2 instead, and the trailing methods
 * forward to the primary getters and setters, so either name touches the same key.
 */
package app.overlay.support;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import core.AppContext;

import com.ixvinix.overlay.R;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import util.StringFormatter;

import lf.g_2;

/**
 * Every member is static and the class is abstract, so it serves as a namespace and is never
 * instantiated.
 */
public abstract class Prefs {
  /**
   * Opened once, in private mode (0), under the app's preference file name. The getters and
   * setters in this class do not go through it; they use the ContentResolver or c_2.
   */
  public static final SharedPreferences preferences;

  static {
    // Runs when the class is first initialized, so AppContext.getContext() must already return a
    // context at that point; a null context would throw a NullPointerException during class
    // loading and make the whole class unusable.
    preferences = AppContext.getContext().getSharedPreferences("com.ixvinix.overlay_preferences", 0);
  }

  /**
   * Element 0 is the height and element 1 the top, the same order setSidebarSize writes. A caller
   * can therefore pass the returned array straight back to the setter. Both values come from c_2.j
   * under the portrait keys.
   */
  public static int[] getSidebarSize() {
    return new int[] { c_2.j("prefs_sidebar_height"), c_2.j("prefs_sidebar_top") };
  }

  /**
   * Landscape counterpart of getSidebarSize, reading the "_land" keys in the same height-then-top
   * order that setSidebarSizeLandscape writes.
   */
  public static int[] getSidebarSizeLandscape() {
    return new int[] { c_2.j("prefs_sidebar_height_land"), c_2.j("prefs_sidebar_top_land") };
  }

  /**
   * The default "prefs_language_english" is used both as the Uri's default and as the fallback
   * result, so a missing row, "unset" and an explicit English value all come out as the same
   * string.
   */
  public static String getLanguage() {
    Uri uri = d_2.e(1, "prefs_language_english", "prefs_language");

    final String string;

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      string = "prefs_language_english";
    } else {
      // getColumnIndexOrThrow raises IllegalArgumentException if the provider's cursor has no
      // "value" column, so the provider must expose that column name for this and the other
      // getters to work.
      String result = cursor.getString(cursor.getColumnIndexOrThrow("value"));
      // When g_2.a(result, "unset") holds, or g_2.a(result, default) holds, the default is
      // returned; any other stored text is returned as is, for example a stored language key other
      // than English.
      string = g_2.a(result, "unset") ? "prefs_language_english" : g_2.a(result, "prefs_language_english") ? "prefs_language_english" : result;
      cursor.close();
    }
    return string;
  }

  /**
   * The boolean goes into the Uri through d_2.e and into the ContentValues through
   * Boolean.valueOf. setMinimizerStartMinimized forwards here, so both names write
   * "prefs_minimizer_star_minimized".
   */
  public static void setMinimizerStarMinimized(boolean enabled) {
    Uri uri = d_2.e(4, enabled, "prefs_minimizer_star_minimized");
    // The ContentValues returned by StringFormatter.valuesOf receives the value under "value"
    // before the update, so the key and value travel together in one write.
    ContentValues values = StringFormatter.valuesOf("key", "prefs_minimizer_star_minimized");
    values.put("value", Boolean.valueOf(enabled));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * sizes must hold at least two elements, or the second read throws
   * ArrayIndexOutOfBoundsException after the height has already been written, leaving the pair
   * half updated.
   */
  public static void setSidebarSizeLandscape(int[] sizes) {
    int height = sizes[0];
    c_2.m(height, "prefs_sidebar_height_land");
    int top = sizes[1];
    c_2.m(top, "prefs_sidebar_top_land");
  }

  /**
   * Returns true while the flag is still set (the default) and clears it, so it is true only once.
   */
  public static boolean takeFlag(String key) {
    // The query is built with default 1, matching the true default used below when no row comes
    // back.
    Uri uri = d_2.e(4, 1, key);

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    // A missing row or null cursor counts as a still-set flag, so a key that was never written
    // yields true on its first call.
    final boolean defaultValue = true;
    boolean result;
    if (cursor != null && cursor.moveToFirst()) {
      result = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1;
      cursor.close();
    } else {
      result = defaultValue;
    }

    // Writing FALSE before returning makes the flag one-shot. For example, on a fresh key the
    // first call finds no row, returns true and stores FALSE; the next call reads 0, skips this
    // branch and returns false.
    if (result) {
      Boolean cleared = Boolean.FALSE;
      Uri clearUri = d_2.e(4, cleared, key);
      ContentValues values = new ContentValues();
      values.put("key", key);
      values.put("value", cleared);
      StringFormatter.update(clearUri, values, null, null);
      return true;
    }
    return false;
  }

  /**
   * Only a stored 1 reads as true; no row or any other number gives false. setShowRateApp writes
   * this key, and isRatingAllowed and setRatingAllowed forward to this pair.
   */
  public static boolean getShowRateApp() {
    Uri uri = d_2.e(4, 0, "prefs_show_rate_app");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean defaultValue = false;
    boolean result;
    if (cursor != null && cursor.moveToFirst()) {
      result = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1;
      cursor.close();
    } else {
      result = defaultValue;
    }

    return result;
  }

  /**
   * Default false; only a stored 1 turns it on.
   */
  public static boolean getBrowserSaveSession() {
    Uri uri = d_2.e(4, 0, "prefs_browser_save_session");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean defaultValue = false;
    boolean result;
    if (cursor != null && cursor.moveToFirst()) {
      result = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1;
      cursor.close();
    } else {
      result = defaultValue;
    }

    return result;
  }

  /**
   * No row gives -1, and a stored -2 is also mapped to -1. A stored 5 returns 5. setTileProfile
   * writes this key; getTileTriggerProfileId, setTileProfileValue and setTileTriggerProfileId
   * forward to this pair.
   */
  public static int getTileProfile() {
    final int defaultValue = -1;
    int result;

    Uri uri = d_2.e(2, -1, "prefs_tile_profile");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      // Only a stored -2 changes the outcome: it is replaced by the default. A stored value equal
      // to the default passes through unchanged either way, so the second test has no visible
      // effect. Writing -2 through a setter therefore reads back as the default.
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Same scheme as getTileProfile, for the timer key: no row or a stored -2 gives -1.
   * setTimerProfile and setTimerProfileValue write it.
   */
  public static int getTimerProfile() {
    final int defaultValue = -1;
    int result;

    Uri uri = d_2.e(2, -1, "prefs_timer_profile");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Default -10053172, passed both into the Uri and used as the fallback. A stored -2 reads back
   * as that default; any other stored int, including negative ones, is returned unchanged.
   */
  public static int getIconColor() {
    final int defaultValue = -10053172;
    int result;

    Uri uri = d_2.e(2, -10053172, "prefs_icon_color");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Pairs with getIconColor. Because that getter remaps -2, setIconColor(-2) reads back as
   * -10053172 rather than -2.
   */
  public static void setIconColor(int value) {
    Uri uri = d_2.e(2, value, "prefs_icon_color");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_icon_color");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Default 0 for no row or a stored -2; any other stored int is returned as is.
   */
  public static int getStrokeColor() {
    final int defaultValue = 0;
    int result;

    Uri uri = d_2.e(2, 0, "prefs_stroke_color");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Default 0 for no row or a stored -2. This class has no setter for the key.
   */
  public static int getStrokeWidth() {
    final int defaultValue = 0;
    int result;

    Uri uri = d_2.e(2, 0, "prefs_stroke_width");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Same int scheme with default 0, read from "prefs_text_stroke_color".
   */
  public static int getTextStrokeColor() {
    final int defaultValue = 0;
    int result;

    Uri uri = d_2.e(2, 0, "prefs_text_stroke_color");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Same int scheme with default 0, read from "prefs_text_stroke_width".
   */
  public static int getTextStrokeWidth() {
    final int defaultValue = 0;
    int result;

    Uri uri = d_2.e(2, 0, "prefs_text_stroke_width");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Reads a boolean and reports it as an int: no row gives 1, a stored 1 gives 1, and a stored 0
   * or any other number gives 0.
   */
  public static int getHoursFormat() {
    final boolean defaultValue = true;
    final int trueValue = 1;

    Uri uri = d_2.e(4, 1, "prefs_hours_format");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled ? trueValue : 0;
  }

  /**
   * Same boolean-to-int mapping as getHoursFormat: 1 when unset or stored as 1, otherwise 0.
   */
  public static int getTemperatureUnit() {
    final boolean defaultValue = true;
    final int trueValue = 1;

    Uri uri = d_2.e(4, 1, "prefs_temperature_unit");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled ? trueValue : 0;
  }

  /**
   * Default true when no row comes back; a stored value other than 1 reads as false. setShowText
   * writes it.
   */
  public static boolean getShowText() {
    final boolean defaultValue = true;

    Uri uri = d_2.e(4, 1, "prefs_show_text");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default 20. For example, stored 35 returns 35, while stored -2 or no row returns 20.
   * setTransparency writes the key.
   */
  public static int getTransparency() {
    final int defaultValue = 20;

    Uri uri = d_2.e(2, 20, "prefs_transparency");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final int result;
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Default 15, with a stored -2 remapped to 15. setIconSpace writes the key.
   */
  public static int getIconSpace() {
    final int defaultValue = 15;

    Uri uri = d_2.e(2, 15, "prefs_icon_space");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final int result;
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Default 48, with a stored -2 remapped to 48. getIconSize uses the same default under a
   * different key.
   */
  public static int getSidebarIconSize() {
    final int defaultValue = 48;

    Uri uri = d_2.e(2, 48, "prefs_sidebar_icon_size");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final int result;
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Default 48 under "prefs_icon_size"; setIconSize writes it, so setIconSize(-2) reads back as
   * 48.
   */
  public static int getIconSize() {
    final int defaultValue = 48;

    Uri uri = d_2.e(2, 48, "prefs_icon_size");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final int result;
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Default true; only a stored 1 keeps it true once a row exists, and a stored 0 turns it off.
   */
  public static boolean getSystemPower() {
    final boolean defaultValue = true;

    Uri uri = d_2.e(4, 1, "prefs_system_power");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default true; a stored value other than 1 reads as false.
   */
  public static boolean getVolumeMedia() {
    final boolean defaultValue = true;

    Uri uri = d_2.e(4, 1, "prefs_volume_media");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default true; a stored value other than 1 reads as false.
   */
  public static boolean getVolumeRing() {
    final boolean defaultValue = true;

    Uri uri = d_2.e(4, 1, "prefs_volume_ring");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default true; a stored value other than 1 reads as false.
   */
  public static boolean getVolumeAlarm() {
    final boolean defaultValue = true;

    Uri uri = d_2.e(4, 1, "prefs_volume_alarm");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default true; a stored value other than 1 reads as false.
   */
  public static boolean getNavigationBack() {
    final boolean defaultValue = true;

    Uri uri = d_2.e(4, 1, "prefs_navigation_back");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default true; a stored value other than 1 reads as false.
   */
  public static boolean getNavigationHome() {
    final boolean defaultValue = true;

    Uri uri = d_2.e(4, 1, "prefs_navigation_home");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default true; a stored value other than 1 reads as false.
   */
  public static boolean getNavigationRecent() {
    final boolean defaultValue = true;

    Uri uri = d_2.e(4, 1, "prefs_navigation_recent");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default false, so this is off until a 1 is stored.
   */
  public static boolean getPressToToggle() {
    final boolean defaultValue = false;

    Uri uri = d_2.e(4, 0, "prefs_press_to_toggle");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default false, so this is off until a 1 is stored.
   */
  public static boolean getAppturboPromotion() {
    final boolean defaultValue = false;

    Uri uri = d_2.e(4, 0, "prefs_appturbo_promotion");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default true; a stored value other than 1 reads as false.
   */
  public static boolean getVideoFullscreen() {
    final boolean defaultValue = true;

    Uri uri = d_2.e(4, 1, "prefs_video_fullscreen");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default false, so this is off until a 1 is stored.
   */
  public static boolean getBrowserTabs() {
    final boolean defaultValue = false;

    Uri uri = d_2.e(4, 0, "prefs_browser_tabs");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default false, so this is off until a 1 is stored.
   */
  public static boolean getBrowserLocation() {
    final boolean defaultValue = false;

    Uri uri = d_2.e(4, 0, "prefs_browser_location");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default false. getBrowserShowNavBar forwards here, so both names read "prefs_browser_nav_bar".
   */
  public static boolean getBrowserNavBar() {
    final boolean defaultValue = false;

    Uri uri = d_2.e(4, 0, "prefs_browser_nav_bar");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default false, so this is off until a 1 is stored.
   */
  public static boolean getBrowserStartDesk() {
    final boolean defaultValue = false;

    Uri uri = d_2.e(4, 0, "prefs_browser_start_desk");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default false, read from the "_v3" key as written; a value stored under any other key name
   * does not affect it.
   */
  public static boolean getShownAppsTooltip() {
    final boolean defaultValue = false;

    Uri uri = d_2.e(4, 0, "prefs_shown_apps_tooltip_v3");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default false. setTimeFont writes the key; isDigitalFont and setDigitalFont forward to this
   * pair.
   */
  public static boolean getTimeFont() {
    final boolean defaultValue = false;

    Uri uri = d_2.e(4, 0, "prefs_time_font");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Returns null when there is no row, when g_2.a(result, "unset") holds, or when g_2.a(result,
   * null) holds. Otherwise it returns the stored text.
   */
  public static String getTextValue() {
    final String string;

    Uri uri = d_2.e(1, null, "prefs_text_value");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      string = null;
    } else {
      String result = cursor.getString(cursor.getColumnIndexOrThrow("value"));
      string = g_2.a(result, "unset") ? null : g_2.a(result, null) ? null : result;
      cursor.close();
    }
    return string;
  }

  /**
   * Default true, so it reads true until setFirstApplicationRunDone stores FALSE under the same
   * "_6" key. isFirstApplicationRun forwards here.
   */
  public static boolean getFirstApplicationRun() {
    final boolean defaultValue = true;

    Uri uri = d_2.e(4, 1, "prefs_first_application_run_6");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default false. hasRated forwards here; this class writes no value for the key.
   */
  public static boolean getSeenRateDialog() {
    final boolean defaultValue = false;

    Uri uri = d_2.e(4, 0, "prefs_seen_rate_dialog");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default true; a stored value other than 1 reads as false.
   */
  public static boolean getFilterHideAttached() {
    final boolean defaultValue = true;

    Uri uri = d_2.e(4, 1, "prefs_filter_hide_attached");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default true; a stored value other than 1 reads as false.
   */
  public static boolean getLauncherMinimize() {
    final boolean defaultValue = true;

    Uri uri = d_2.e(4, 1, "prefs_launcher_minimize");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * String getter with a null default: no row, "unset", or a value for which g_2.a(result, null)
   * holds all give null.
   */
  public static String getGlobalMinimizerIcon() {
    final String string;

    final Uri uri = d_2.e(1, null, "prefs_global_minimizer_icon");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      string = null;
    } else {
      String result = cursor.getString(cursor.getColumnIndexOrThrow("value"));
      string = g_2.a(result, "unset") ? null : g_2.a(result, null) ? null : result;
      cursor.close();
    }
    return string;
  }

  /**
   * Default -1, with a stored -2 also read as -1. getDisplayWidth forwards here.
   */
  public static int getScreenWidth() {
    final int defaultValue = -1;

    final Uri uri = d_2.e(2, -1, "prefs_screen_width");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final int result;
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Null default, as with the other string getters. setClickAction writes the key; getClickAction
   * and getOverlayClickAction forward here.
   */
  public static String getClickActionValue() {
    final String string;

    Uri uri = d_2.e(1, null, "prefs_click_action");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      string = null;
    } else {
      String result = cursor.getString(cursor.getColumnIndexOrThrow("value"));
      string = g_2.a(result, "unset") ? null : g_2.a(result, null) ? null : result;
      cursor.close();
    }
    return string;
  }

  /**
   * Null default, as with the other string getters. getNotificationSoundUri forwards here.
   */
  public static String getTimerRingtone() {
    Uri uri = d_2.e(1, null, "prefs_timer_ringtone");

    final String string;

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      string = null;
    }
    else {
      String result = cursor.getString(cursor.getColumnIndexOrThrow("value"));
      string = g_2.a(result, "unset") ? null : g_2.a(result, null) ? null : result;
      cursor.close();
    }
    return string;
  }

  /**
   * Default -1, with a stored -2 also read as -1. getDisplayHeight forwards here.
   */
  public static int getScreenHeight() {
    final int defaultValue = -1;

    final Uri uri = d_2.e(2, -1, "prefs_screen_height");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final int result;
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Default -1. setScreenStoredOrientation writes the key; getScreenOrientation and getOrientation
   * forward here, so all three names share it.
   */
  public static int getScreenStoredOrientation() {
    final int defaultValue = -1;

    final Uri uri = d_2.e(2, -1, "prefs_screen_stored_orientation");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final int result;
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Default -1, with a stored -2 also read as -1.
   */
  public static int getOverlayButtonsColor() {
    final int defaultValue = -1;

    final Uri uri = d_2.e(2, -1, "prefs_overlay_buttons_color");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final int result;
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Portrait counterpart of setSidebarSizeLandscape: sizes[0] goes to the height key and sizes[1]
   * to the top key through c_2.m, the order getSidebarSize reads back.
   */
  public static void setSidebarSize(int[] sizes) {
    int height = sizes[0];
    c_2.m(height, "prefs_sidebar_height");
    int top = sizes[1];
    c_2.m(top, "prefs_sidebar_top");
  }

  /**
   * Builds the ContentValues directly with Boolean.TRUE. getCompleteOnboarding reads the same key
   * through readBoolean with a false default.
   */
  public static void setCompleteOnboarding() {
    Boolean completed = Boolean.TRUE;
    Uri uri = d_2.e(4, completed, "prefs_complete_onboarding");
    ContentValues values = new ContentValues();
    values.put("key", "prefs_complete_onboarding");
    values.put("value", completed);
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Writes the key getShowText reads. The boolean goes both into the Uri and into the
   * ContentValues.
   */
  public static void setShowText(boolean enabled) {
    Uri uri = d_2.e(4, enabled, "prefs_show_text");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_show_text");
    values.put("value", Boolean.valueOf(enabled));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Writes the key getTimeFont reads; setDigitalFont forwards here.
   */
  public static void setTimeFont(boolean enabled) {
    Uri uri = d_2.e(4, enabled, "prefs_time_font");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_time_font");
    values.put("value", Boolean.valueOf(enabled));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Pairs with getIconSize. That getter maps a stored -2 back to 48.
   */
  public static void setIconSize(int value) {
    Uri uri = d_2.e(2, value, "prefs_icon_size");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_icon_size");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Pairs with getIconSpace. That getter maps a stored -2 back to 15.
   */
  public static void setIconSpace(int value) {
    Uri uri = d_2.e(2, value, "prefs_icon_space");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_icon_space");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Int setter for "prefs_tally_sort_by"; this class has no getter for that key.
   */
  public static void setTallySortBy(int value) {
    Uri uri = d_2.e(2, value, "prefs_tally_sort_by");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_tally_sort_by");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Pairs with getTransparency. That getter maps a stored -2 back to 20.
   */
  public static void setTransparency(int value) {
    Uri uri = d_2.e(2, value, "prefs_transparency");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_transparency");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Pairs with getCloseProfileId. That getter maps a stored -2 back to -1.
   */
  public static void setCloseProfileId(int value) {
    Uri uri = d_2.e(2, value, "prefs_close_profile_id");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_close_profile_id");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * String setters use StringFormatter.valuesOfPairs, which receives both the key pair and the
   * value pair at once instead of a separate put.
   */
  public static void setClickAction(String value) {
    Uri uri = d_2.e(1, value, "prefs_click_action");
    ContentValues values = StringFormatter.valuesOfPairs("key", "prefs_click_action", "value", value);
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Stores TRUE under the "_v2" key, building the ContentValues by hand as setCompleteOnboarding
   * does.
   */
  public static void setDontKillMyApp() {
    Boolean shown = Boolean.TRUE;
    Uri uri = d_2.e(4, shown, "prefs_dont_kill_my_app_v2");
    ContentValues values = new ContentValues();
    values.put("key", "prefs_dont_kill_my_app_v2");
    values.put("value", shown);
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Pairs with getMenuRateStatus; setRatingStep forwards here.
   */
  public static void setMenuRateStatus(int value) {
    Uri uri = d_2.e(2, value, "prefs_menu_rate_status");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_menu_rate_status");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Pairs with getOpenAppCount, whose default is 0.
   */
  public static void setOpenAppCount(int value) {
    Uri uri = d_2.e(2, value, "prefs_open_app_count");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_open_app_count");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Pairs with getFirstOpenTime and getFirstLaunchTime, which return null until a value is stored.
   */
  public static void setFirstOpenTime(String value) {
    Uri uri = d_2.e(1, value, "prefs_first_open_time");
    ContentValues values = StringFormatter.valuesOfPairs("key", "prefs_first_open_time", "value", value);
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Pairs with getDefaultTab.
   */
  public static void setDefaultTab(String value) {
    Uri uri = d_2.e(1, value, "prefs_default_tab");
    ContentValues values = StringFormatter.valuesOfPairs("key", "prefs_default_tab", "value", value);
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Writes "prefs_times_triggered_profile", the key getTimesTriggeredProfile and
   * getProfilesTriggeredCount read.
   */
  public static void setTimesTriggeredProfileValue(int value) {
    Uri uri = d_2.e(2, value, "prefs_times_triggered_profile");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_times_triggered_profile");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Pairs with getImagePath.
   */
  public static void setImagePath(String value) {
    Uri uri = d_2.e(1, value, "prefs_image_path");
    ContentValues values = StringFormatter.valuesOfPairs("key", "prefs_image_path", "value", value);
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Writes the key getShowRateApp reads; setRatingAllowed forwards here.
   */
  public static void setShowRateApp(boolean enabled) {
    Uri uri = d_2.e(4, enabled, "prefs_show_rate_app");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_show_rate_app");
    values.put("value", Boolean.valueOf(enabled));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Int setter for "prefs_in_funnel_profile"; this class has no getter for that key.
   */
  public static void setInFunnelProfile(int value) {
    Uri uri = d_2.e(2, value, "prefs_in_funnel_profile");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_in_funnel_profile");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * setHomeButtonProfileId forwards here; this class has no getter for the key.
   */
  public static void setHomeProfile(int value) {
    Uri uri = d_2.e(2, value, "prefs_home_profile");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_home_profile");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /** Returns 1 when the sidebar sits on the right, 0 otherwise. */
  public static int getSidebarPosition() {
    // The left resource string is both the Uri's default and the starting value, so without a
    // usable row the comparison at the end yields 0.
    String position = AppContext.getContext().getString(R.string.prefs_key_sidebar_position_left);
    Uri uri = d_2.e(1, position, "prefs_sidebar_position");
    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor != null && cursor.moveToFirst()) {
      String result = cursor.getString(cursor.getColumnIndexOrThrow("value"));
      // A stored value replaces the default unless g_2.a matches it against "unset" or against the
      // left string; in both of those cases position stays the left string.
      if (!g_2.a(result, "unset") && !g_2.a(result, position)) {
        position = result;
      }
      cursor.close();
    }
    // Only a match with the right resource string yields 1. The left string, a missing row or any
    // unrecognized stored text yields 0.
    return g_2.a(position, AppContext.getContext().getString(R.string.prefs_key_sidebar_position_right)) ? 1 : 0;
  }

  /**
   * String setter for "prefs_overlay_animation", built through valuesOfPairs like the other string
   * setters.
   */
  public static void setOverlayAnimation(String value) {
    Uri uri = d_2.e(1, value, "prefs_overlay_animation");
    ContentValues values = StringFormatter.valuesOfPairs("key", "prefs_overlay_animation", "value", value);
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Default -1, with a stored -2 also read as -1.
   */
  public static int getSidebarTextColor() {
    final int defaultValue = -1;
    int result;

    Uri uri = d_2.e(2, -1, "prefs_sidebar_text_color");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Boolean setter only; this class reads no value for the key.
   */
  public static void setProApplicationInstalled(boolean enabled) {
    Uri uri = d_2.e(4, enabled, "prefs_pro_application_installed");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_pro_application_installed");
    values.put("value", Boolean.valueOf(enabled));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Boolean setter only; this class reads no value for the key.
   */
  public static void setProApplicationPurchased(boolean enabled) {
    Uri uri = d_2.e(4, enabled, "prefs_pro_application_purchased");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_pro_application_purchased");
    values.put("value", Boolean.valueOf(enabled));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Boolean setter only; this class reads no value for the key.
   */
  public static void setProIapPurchased(boolean enabled) {
    Uri uri = d_2.e(4, enabled, "prefs_pro_iap_purchased");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_pro_iap_purchased");
    values.put("value", Boolean.valueOf(enabled));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Default 0; a stored -2 also reads as 0. setTimesTriggeredApp writes the key;
   * getAppsTriggeredCount and setTimesTriggeredAppValue forward to this pair.
   */
  public static int getTimesTriggeredApp() {
    final int defaultValue = 0;
    int result;

    Uri uri = d_2.e(2, 0, "prefs_times_triggered_app");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Default 0; a stored -2 also reads as 0. setTimesTriggeredProfileValue writes the key, and
   * getProfilesTriggeredCount forwards here.
   */
  public static int getTimesTriggeredProfile() {
    final int defaultValue = 0;
    int result;

    Uri uri = d_2.e(2, 0, "prefs_times_triggered_profile");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Int setter for "prefs_sort_by"; this class has no getter for that key.
   */
  public static void setSortBy(int value) {
    Uri uri = d_2.e(2, value, "prefs_sort_by");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_sort_by");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Pairs with getScreenStoredOrientation and its two aliases.
   */
  public static void setScreenStoredOrientation(int value) {
    Uri uri = d_2.e(2, value, "prefs_screen_stored_orientation");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_screen_stored_orientation");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Pairs with getTileProfile. setTileProfileValue and setTileTriggerProfileId both forward here.
   */
  public static void setTileProfile(int value) {
    Uri uri = d_2.e(2, value, "prefs_tile_profile");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_tile_profile");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Pairs with getTimerProfile; setTimerProfileValue forwards here.
   */
  public static void setTimerProfile(int value) {
    Uri uri = d_2.e(2, value, "prefs_timer_profile");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_timer_profile");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Pairs with getTimesTriggeredApp.
   */
  public static void setTimesTriggeredApp(int value) {
    Uri uri = d_2.e(2, value, "prefs_times_triggered_app");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_times_triggered_app");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Int setter for "prefs_youtube_profile"; this class has no getter for that key.
   */
  public static void setYoutubeProfile(int value) {
    Uri uri = d_2.e(2, value, "prefs_youtube_profile");
    ContentValues values = StringFormatter.valuesOf("key", "prefs_youtube_profile");
    values.put("value", Integer.valueOf(value));
    StringFormatter.update(uri, values, null, null);
  }

  /**
   * Stored as text, not as an int. The default "3" is kept for no row, "unset" or "3"; a stored
   * "1" yields 1.
   */
  public static int getAllowMovePolicy() {
    String string = "3";
    Uri uri = d_2.e(1, "3", "prefs_allow_move_policy");
    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor != null && cursor.moveToFirst()) {
      String result = cursor.getString(cursor.getColumnIndexOrThrow("value"));
      if (!g_2.a(result, "unset") && !g_2.a(result, "3")) {
        string = result;
      }
      cursor.close();
    }
    g_2.b(string);
    // Integer.valueOf throws NumberFormatException for stored text that is not a base-10 int, so
    // unlike getAutoRefresh there is no fallback here.
    return Integer.valueOf(string).intValue();
  }

  /** Returns the stored value as an int, or 0 when it is empty or not a valid base-10 int. */
  public static int getAutoRefresh() {
    // The text default "0" is kept when there is no row, when the stored value is "unset", or when
    // it equals "0".
    String string = "0";
    Uri uri = d_2.e(1, "0", "prefs_auto_refresh");
    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor != null && cursor.moveToFirst()) {
      String result = cursor.getString(cursor.getColumnIndexOrThrow("value"));
      if (!g_2.a(result, "unset") && !g_2.a(result, "0")) {
        string = result;
      }
      cursor.close();
    }
    int autoRefresh = 0;
    // A null or empty string skips parsing and leaves the result at 0.
    if (string != null && string.length() != 0) {
      int length = string.length();
      Integer parsed = null;
      // Any break out of this labeled block leaves parsed null, which makes the method return 0
      // instead of calling Integer.parseInt.
      parse: {
        if (length != 0) {
          char first = string.charAt(0);
          // For a positive number the accumulator may go down to -Integer.MAX_VALUE. For a
          // negative one it may reach Integer.MIN_VALUE, one further.
          int limit = -Integer.MAX_VALUE;
          int index;
          boolean negative;
          // A first character below '0' can only be a sign. A lone "+" or "-", or any other such
          // character, rejects the input.
          if (first < '0') {
            if (length == 1) {
              break parse;
            }
            if (first != '-') {
              if (first != '+') {
                break parse;
              }
              index = 1;
              negative = false;
            } else {
              // The wider limit lets "-2147483648" parse even though its magnitude has no positive
              // int.
              limit = Integer.MIN_VALUE;
              index = 1;
              negative = true;
            }
          } else {
            index = 0;
            negative = false;
          }
          // Digits are accumulated as a negative number to cover Integer.MIN_VALUE
          int accumulated = 0;
          // The first time the accumulator drops below this starting threshold, the threshold is
          // replaced by limit / 10 and tested again. If it crosses a second time, the parse stops,
          // because another multiply by 10 would overflow.
          int multiplyLimit = -59652323;
          while (true) {
            if (index >= length) {
              // The accumulator holds the negated value, so a positive input is negated back. For
              // example, "42" builds -4, then -42, and yields 42.
              parsed = negative ? Integer.valueOf(accumulated) : Integer.valueOf(-accumulated);
              break;
            }
            // Character.digit returns -1 for a character that is not a base-10 digit. For example,
            // "12a" stops at 'a' and the method returns 0.
            int digit = Character.digit((int) string.charAt(index), 10);
            if (digit < 0) {
              break;
            }
            if (accumulated < multiplyLimit) {
              if (multiplyLimit != -59652323) {
                break;
              }
              multiplyLimit = limit / 10;
              if (accumulated < multiplyLimit) {
                break;
              }
            }
            int multiplied = accumulated * 10;
            // If subtracting the digit would pass limit, the value does not fit in an int. For
            // example, "2147483648" stops on its last digit, since -2147483640 minus 8 would go
            // below -Integer.MAX_VALUE.
            if (multiplied < limit + digit) {
              break;
            }
            // Subtracting the digit rather than adding keeps the accumulator within range right
            // down to Integer.MIN_VALUE.
            accumulated = multiplied - digit;
            index++;
          }
        }
      }
      // parsed serves only as a success flag. The returned number is recomputed by
      // Integer.parseInt on the same string once the scan has accepted it.
      if (parsed != null) {
        autoRefresh = Integer.parseInt(string);
      }
    }
    return autoRefresh;
  }

  /**
   * The fallback URL doubles as the Uri's default. It is returned for no row, "unset" or an equal
   * stored value; any other stored text is returned unchanged.
   */
  public static String getBrowserUrl() {
    Uri uri = d_2.e(1, "https://google.com", "prefs_browser_url");

    final String string;

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      string = "https://google.com";
    } else {
      String result = cursor.getString(cursor.getColumnIndexOrThrow("value"));
      string = g_2.a(result, "unset") ? "https://google.com" : g_2.a(result, "https://google.com") ? "https://google.com" : result;
      cursor.close();
    }
    return string;
  }

  /**
   * Default true; a stored value other than 1 reads as false.
   */
  public static boolean getBrowserShowAddress() {
    final boolean defaultValue = true;

    Uri uri = d_2.e(4, 1, "prefs_browser_show_address");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default -1, with a stored -2 also read as -1. setCloseProfileId writes the key.
   */
  public static int getCloseProfileId() {
    final int defaultValue = -1;
    int result;

    Uri uri = d_2.e(2, -1, "prefs_close_profile_id");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Default false. getSidebar2Columns and isSidebarTwoColumns forward here; the key is
   * "prefs_sidebar_2_columns".
   */
  public static boolean getSidebarTwoColumns() {
    final boolean defaultValue = false;

    Uri uri = d_2.e(4, 0, "prefs_sidebar_2_columns");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default 0; a stored -2 also reads as 0.
   */
  public static int getCornerRadius() {
    final int defaultValue = 0;
    int result;

    Uri uri = d_2.e(2, 0, "prefs_corner_radius");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Default false, so this is off until a 1 is stored.
   */
  public static boolean getSidebarState() {
    final boolean defaultValue = false;

    Uri uri = d_2.e(4, 0, "prefs_sidebar_state");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Null default, as with the other string getters; setDefaultTab writes the key.
   */
  public static String getDefaultTab() {
    final String string;

    Uri uri = d_2.e(1, null, "prefs_default_tab");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      string = null;
    } else {
      String result = cursor.getString(cursor.getColumnIndexOrThrow("value"));
      string = g_2.a(result, "unset") ? null : g_2.a(result, null) ? null : result;
      cursor.close();
    }
    return string;
  }

  /**
   * Default false, so this is off until a 1 is stored.
   */
  public static boolean getSidebarStackBottom() {
    final boolean defaultValue = false;

    Uri uri = d_2.e(4, 0, "prefs_sidebar_stack_bottom");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Default -1, with a stored -2 also read as -1.
   */
  public static int getDragAreaButtonColor() {
    final int defaultValue = -1;
    int result;

    Uri uri = d_2.e(2, -1, "prefs_drag_area_button_color");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Default false, so this is off until a 1 is stored.
   */
  public static boolean getSidebarConfig() {
    final boolean defaultValue = false;

    Uri uri = d_2.e(4, 0, "prefs_sidebar_config");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    final boolean enabled;
    if (cursor == null || !cursor.moveToFirst()) {
      enabled = defaultValue;
    } else {
      enabled = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1 ? true : false;
      cursor.close();
    }
    return enabled;
  }

  /**
   * Null until setFirstOpenTime stores a value; getFirstLaunchTime forwards here.
   */
  public static String getFirstOpenTime() {
    final String string;

    Uri uri = d_2.e(1, null, "prefs_first_open_time");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      string = null;
    } else {
      String result = cursor.getString(cursor.getColumnIndexOrThrow("value"));
      string = g_2.a(result, "unset") ? null : g_2.a(result, null) ? null : result;
      cursor.close();
    }
    return string;
  }

  /**
   * Null until setImagePath stores a value.
   */
  public static String getImagePath() {
    final String string;

    Uri uri = d_2.e(1, null, "prefs_image_path");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      string = null;
    } else {
      String result = cursor.getString(cursor.getColumnIndexOrThrow("value"));
      string = g_2.a(result, "unset") ? null : g_2.a(result, null) ? null : result;
      cursor.close();
    }
    return string;
  }

  /**
   * Default 0; a stored -2 also reads as 0. setMenuRateStatus and setRatingStep write the key.
   */
  public static int getMenuRateStatus() {
    final int defaultValue = 0;
    int result;

    Uri uri = d_2.e(2, 0, "prefs_menu_rate_status");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Default 0; a stored -2 also reads as 0. setOpenAppCount writes the key.
   */
  public static int getOpenAppCount() {
    final int defaultValue = 0;
    int result;

    Uri uri = d_2.e(2, 0, "prefs_open_app_count");

    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor == null || !cursor.moveToFirst()) {
      result = defaultValue;
    } else {
      final int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      if (value != -2 && value != defaultValue) result = value; else result = defaultValue;
      cursor.close();
    }
    return result;
  }

  /**
   * Writes FALSE under the same "_6" key getFirstApplicationRun reads. After this call that getter
   * returns false only if the provider reports the stored value as something other than 1.
   */
  public static void setFirstApplicationRunDone() {
    Boolean firstRun = Boolean.FALSE;
    Uri uri = d_2.e(4, firstRun, "prefs_first_application_run_6");
    ContentValues values = new ContentValues();
    values.put("key", "prefs_first_application_run_6");
    values.put("value", firstRun);
    StringFormatter.update(uri, values, null, null);
  }

  /** Returns 1 for vertical, 2 for horizontal and 0 for both orientations. */
  public static int getSidebarOrientation() {
    // The "both" resource string is the default. A stored value replaces it unless g_2.a matches
    // the value against "unset" or against that default.
    String orientation = AppContext.getContext().getString(R.string.prefs_key_orientation_both);
    Uri uri = d_2.e(1, orientation, "prefs_sidebar_orientation");
    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    if (cursor != null && cursor.moveToFirst()) {
      String result = cursor.getString(cursor.getColumnIndexOrThrow("value"));
      if (!g_2.a(result, "unset") && !g_2.a(result, orientation)) {
        orientation = result;
      }
      cursor.close();
    }
    // Vertical is tested before horizontal. Text matching neither, including the "both" default,
    // falls through to 0.
    if (g_2.a(orientation, AppContext.getContext().getString(R.string.prefs_key_orientation_vertical))) {
      return 1;
    }
    if (g_2.a(orientation, AppContext.getContext().getString(R.string.prefs_key_orientation_horizontal))) {
      return 2;
    }
    return 0;
  }

  /** Whether the battery optimization prompt has been answered or dismissed. */
  public static boolean getBatteryPromptShown() {
    // Uses readBoolean with a false default; markBatteryPromptShown writes the same key.
    return readBoolean("prefs_battery_prompt_shown", false);
  }

  public static void markBatteryPromptShown() {
    // Goes through writeValue with type code 4, so Boolean.TRUE lands in the Boolean branch there.
    writeValue(4, "prefs_battery_prompt_shown", Boolean.TRUE);
  }

  /** Whether the promotion banner of the main screen has been clicked. */
  public static boolean getGlabelsClicked() {
    // Uses readBoolean with a false default; this class writes no value for the key.
    return readBoolean("prefs_glabels_clicked", false);
  }

  /** A stored 1 is true; a missing row gives defaultValue. */
  public static boolean readBoolean(String key, boolean defaultValue) {
    // The default is encoded as 1 or 0 for the Uri, the same encoding the boolean getters above
    // pass to d_2.e.
    Uri uri = d_2.e(4, defaultValue ? 1 : 0, key);
    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    boolean result = defaultValue;
    // The cursor is closed whenever one is returned, including when it has no rows, and the
    // default stays in result in that case.
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        result = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1;
      }
      cursor.close();
    }
    return result;
  }

  /** Stores value under key through the preference provider, as the given type (1, 2 or 4). */
  public static void writeValue(int type, String key, Object value) {
    // The type code is used only to build the Uri. The ContentValues entry type is chosen by the
    // runtime class of value below, so the caller must keep the two consistent.
    Uri uri = d_2.e(type, value, key);
    ContentValues values = new ContentValues();
    values.put("key", key);
    // Boolean, Integer and Long are stored with their own put overloads. Any other object is
    // stored as its String.valueOf text, and null is stored as a null string.
    if (value instanceof Boolean) {
      values.put("value", (Boolean) value);
    } else if (value instanceof Integer) {
      values.put("value", (Integer) value);
    } else if (value instanceof Long) {
      values.put("value", (Long) value);
    } else {
      values.put("value", value == null ? null : String.valueOf(value));
    }
    StringFormatter.update(uri, values, null, null);
  }

  // The names other callers use for the preferences above.

  public static int getAppsTriggeredCount() {
    // Reads "prefs_times_triggered_app" through getTimesTriggeredApp, default 0.
    return getTimesTriggeredApp();
  }

  /**
   * Reads "prefs_times_triggered_profile" through getTimesTriggeredProfile, default 0.
   */
  public static int getProfilesTriggeredCount() {
    return getTimesTriggeredProfile();
  }

  /**
   * Writes "prefs_times_triggered_app", the key getAppsTriggeredCount reads.
   */
  public static void setTimesTriggeredAppValue(int value) {
    setTimesTriggeredApp(value);
  }

  /**
   * Forwards to setTileProfile, the same target as setTileTriggerProfileId.
   */
  public static void setTileProfileValue(int value) {
    setTileProfile(value);
  }

  /**
   * Returns -1 when nothing is stored, as getTileProfile does.
   */
  public static int getTileTriggerProfileId() {
    return getTileProfile();
  }

  public static void setTileTriggerProfileId(int value) {
    setTileProfile(value);
  }

  public static void setTimerProfileValue(int value) {
    setTimerProfile(value);
  }

  /**
   * Forwards to setMinimizerStarMinimized, so the stored key keeps that spelling.
   */
  public static void setMinimizerStartMinimized(boolean enabled) {
    setMinimizerStarMinimized(enabled);
  }

  /**
   * Returns false when nothing is stored, as getBrowserNavBar does.
   */
  public static boolean getBrowserShowNavBar() {
    return getBrowserNavBar();
  }

  public static String getClickAction() {
    return getClickActionValue();
  }

  /**
   * Reads the same key as getClickAction, so both return the same string or null.
   */
  public static String getOverlayClickAction() {
    return getClickActionValue();
  }

  public static int getDisplayWidth() {
    return getScreenWidth();
  }

  public static int getDisplayHeight() {
    return getScreenHeight();
  }

  /**
   * Same key and default as getOrientation: -1 when nothing is stored.
   */
  public static int getScreenOrientation() {
    return getScreenStoredOrientation();
  }

  public static int getOrientation() {
    return getScreenStoredOrientation();
  }

  /**
   * Default false, as getSidebarTwoColumns returns.
   */
  public static boolean getSidebar2Columns() {
    return getSidebarTwoColumns();
  }

  public static boolean isSidebarTwoColumns() {
    return getSidebarTwoColumns();
  }

  /**
   * Returns true until setFirstApplicationRunDone has run.
   */
  public static boolean isFirstApplicationRun() {
    return getFirstApplicationRun();
  }

  /** Ends the first run: later runs read false. */
  public static void resetFirstApplicationRun() {
    setFirstApplicationRunDone();
  }

  public static String getFirstLaunchTime() {
    return getFirstOpenTime();
  }

  /**
   * Default false, as getTimeFont returns.
   */
  public static boolean isDigitalFont() {
    return getTimeFont();
  }

  public static void setDigitalFont(boolean enabled) {
    setTimeFont(enabled);
  }

  /**
   * Writes "prefs_home_profile" through setHomeProfile.
   */
  public static void setHomeButtonProfileId(int value) {
    setHomeProfile(value);
  }

  /**
   * Returns {height, top} for portrait, the order setSidebarSize expects.
   */
  public static int[] getSidebarPortraitBounds() {
    return getSidebarSize();
  }

  /**
   * Returns {height, top} for landscape, the order setSidebarSizeLandscape expects.
   */
  public static int[] getSidebarLandscapeBounds() {
    return getSidebarSizeLandscape();
  }

  /** The side the sidebar sits on: 0 left, 1 right. */
  public static int getSidebarSide() {
    return getSidebarPosition();
  }

  /**
   * Null when no ringtone text is stored, as getTimerRingtone returns.
   */
  public static String getNotificationSoundUri() {
    return getTimerRingtone();
  }

  /**
   * Reads the key setCompleteOnboarding writes; false until that has run.
   */
  public static boolean getCompleteOnboarding() {
    return readBoolean("prefs_complete_onboarding", false);
  }

  /** Whether the rate dialog has been shown and answered. */
  public static boolean hasRated() {
    return getSeenRateDialog();
  }

  /** Whether the rate dialog may be shown: the flag the what's-new dialog clears with the counters. */
  public static boolean isRatingAllowed() {
    return getShowRateApp();
  }

  public static void setRatingAllowed(boolean allowed) {
    setShowRateApp(allowed);
  }

  /** The rate dialog's status (1 once rating is first allowed; 0 rate, 2 feedback once answered). */
  public static void setRatingStep(int step) {
    setMenuRateStatus(step);
  }

  /** The version code the main screen last started with, -1 before its first start. */
  public static int getLastVersionCode() {
    // Unlike the other int getters, a stored -2 is returned as is; only a null cursor or an empty
    // one gives -1. The cursor is closed in both of those non-null cases.
    Uri uri = d_2.e(2, -1, "prefs_last_version_code");
    final Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
    int result = -1;
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        result = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
      }
      cursor.close();
    }
    return result;
  }

  public static void setLastVersionCode(int versionCode) {
    // The int is autoboxed to Integer, so writeValue stores it through the Integer branch.
    writeValue(2, "prefs_last_version_code", versionCode);
  }

  /** The overlay option of the settings screen being edited. */
  public static void setOverlayOptionEnabled(boolean enabled) {
    // The boolean is autoboxed to Boolean and stored through writeValue's Boolean branch with type
    // code 4; this class reads no value for the key.
    writeValue(4, "prefs_overlay_option", enabled);
  }
}
