/*
 * Maps rows of the profiles table to and from OverlayAppSettings, using the shared handle in
 * OverlayDatabase. toContentValues and cursorToProfile are the two halves of that mapping, and
 * both switch on the profile type. Types 0, 3 and 4 keep a package name and a JSON options object
 * in data. Type 2 keeps event extras as JSON in application_package, type 1 joins package and
 * activity with "<<<@>>>", and types 1 and 2 keep attached profiles as a JSON array in data. The
 * query methods build a where clause, pass each cursor row to cursorToProfile, and close the
 * cursor.
 */
package app.overlay.database;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.model.dto.AttachedProfile;
import com.ixvinix.overlay.model.provider.preferences.MultiProvider;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import core.AppContext;

import checks.NullChecks;

import format.StringFormatter;

import app.analytics.Logger2;

import app.ads.OverlayManager;

import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;

import app.overlay.support.Prefs;

import sorting.ProfileComparator;

import strings.StringSplitter;

import text.StringUtils;

import overlay.util.OverlayUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ProfileDao {

    public static final ProfileDao INSTANCE = new ProfileDao();

    /**
     * Null or empty data leaves the settings as the other columns set them. Malformed JSON is
     * logged rather than thrown, so a bad row still loads.
     */
    public static void readData(Cursor cursor, OverlayAppSettings overlayAppSettings) {
        String string = cursor.getString(cursor.getColumnIndex("data"));
        if (!TextUtils.isEmpty(string)) {
            try {
                overlayAppSettings.loadOptions(new JSONObject(string));
            } catch (JSONException e) {
                Logger2.INSTANCE.error("c", "Error creating JSONObject from data", e);
            }
        }
    }

    /**
     * isUpdate adds the id column so an update writes the row's own id back. Inserts leave id out,
     * so the autoincrement key assigns it.
     */
    public static ContentValues toContentValues(OverlayAppSettings overlayAppSettings, boolean isUpdate) {
        ContentValues contentValues = new ContentValues();
        if (isUpdate) {
            contentValues.put("id", Integer.valueOf(overlayAppSettings.id));
        }
        contentValues.put("type", Integer.valueOf(overlayAppSettings.type));
        contentValues.put("profile_name", overlayAppSettings.title);
        contentValues.put("application_icon", f_2.i(overlayAppSettings.icon));
        contentValues.put("on_off", Boolean.valueOf(overlayAppSettings.isOn));
        contentValues.put("in_sidebar", Boolean.valueOf(overlayAppSettings.inSidebar));
        contentValues.put("position", Integer.valueOf(overlayAppSettings.sidebarPosition));
        int i = overlayAppSettings.type;
        if (i == 0 || i == 3) {
            contentValues.put("application_package", overlayAppSettings.appPackage);
            contentValues.put("data", overlayAppSettings.toJson().toString());
            // Type 3 writes event_type only when it is not -1, so an update carrying -1 leaves the
            // stored column unchanged.
            if (overlayAppSettings.type == 3 && overlayAppSettings.eventType != -1) {
                contentValues.put("event_type", Integer.valueOf(overlayAppSettings.eventType));
            }
        } else {
            Logger2 logger = Logger2.INSTANCE;
            // Types other than 0 and 3 fall into this branch, type 4 included; the type 4 block
            // further down then overwrites what this branch wrote.
            if (i == 2) {
                contentValues.put("event_type", Integer.valueOf(overlayAppSettings.eventType));
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("eventExtraDataMain", overlayAppSettings.eventExtraDataMain);
                    jSONObject.put("eventExtraDataSecondary", overlayAppSettings.eventExtraDataSecondary);
                    jSONObject.put("eventExtraDataIconPackage", overlayAppSettings.eventExtraDataIconPackage);
                } catch (JSONException e) {
                    logger.error("f", "Cannot create json", e);
                }
                contentValues.put("application_package", jSONObject.toString());
            } else if (i == 1) {
                // For example, package pkg.app with activity Main is stored as
                // "pkg.app<<<@>>>Main"; cursorToProfile splits on the same marker.
                contentValues.put("application_package", overlayAppSettings.appPackage + "<<<@>>>" + overlayAppSettings.activityClass);
            }
            JSONArray jSONArray = new JSONArray();
            ArrayList arrayList = new ArrayList();
            Map map = overlayAppSettings.attachedProfiles;
            Set<Map.Entry> entrySet = map.entrySet();
            // Only the map key, action and exitAction are copied from each entry into the new
            // AttachedProfile.
            for (Map.Entry entry : entrySet) {
                AttachedProfile attachedProfile = new AttachedProfile();
                attachedProfile.profileId = (Integer) entry.getKey();
                attachedProfile.action = ((AttachedProfile) entry.getValue()).action;
                attachedProfile.exitAction = ((AttachedProfile) entry.getValue()).exitAction;
                arrayList.add(attachedProfile);
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                AttachedProfile attachedProfile2 = (AttachedProfile) it.next();
                attachedProfile2.getClass();
                JSONObject jSONObject2 = new JSONObject();
                try {
                    jSONObject2.put("profileId", attachedProfile2.profileId);
                    jSONObject2.put("action", attachedProfile2.action);
                    jSONObject2.put("exitAction", attachedProfile2.exitAction);
                    jSONObject2.put("profileName", attachedProfile2.profileName);
                } catch (JSONException e2) {
                    logger.error("AttachedProfile", "Error creating JSON from AttachedProfile: " + attachedProfile2.profileId, e2);
                    // A profile that cannot be serialised goes into the array as a null entry, so
                    // the others are still saved.
                    jSONObject2 = null;
                }
                jSONArray.put(jSONObject2);
            }
            contentValues.put("data", jSONArray.toString());
        }
        // Replaces the attached-profile array written by the else branch with type 4's own options
        // JSON, and sets its package and event type.
        if (overlayAppSettings.type == 4) {
            contentValues.put("event_type", Integer.valueOf(overlayAppSettings.eventType));
            contentValues.put("application_package", overlayAppSettings.appPackage);
            contentValues.put("data", overlayAppSettings.toJson().toString());
        }
        return contentValues;
    }

    /**
     * Wraps one id in a set so a single delete takes the same path as a batch.
     */
    public static void deleteById(int i) {
        HashSet hashSet = new HashSet();
        hashSet.add(Integer.valueOf(i));
        deleteProfiles(hashSet);
    }

    /**
     * For each id it sets the app_shortcut preference and releases the widget ids of that
     * profile's type 0 and type 10 overlays. It then deletes every matching profile row and all
     * their overlay rows in two statements.
     */
    public static void deleteProfiles(HashSet hashSet) {
        NullChecks.requireParameter("ids", hashSet);
        // An empty set returns before any SQL runs. Past this point at least one id is present, so
        // str always ends in a comma for substring to drop.
        if (hashSet.size() <= 0) {
            return;
        }
        Iterator it = hashSet.iterator();
        NullChecks.requireValue("iterator(...)", it);
        String str = "";
        while (it.hasNext()) {
            Object next = it.next();
            NullChecks.requireValue("next(...)", next);
            int intValue = ((Number) next).intValue();
            AppContext.setPreference("app_shortcut_" + intValue, true);
            ArrayList arrayList = new ArrayList();
            // Selects only this profile's overlays of type 0 or 10, the types whose widget ids are
            // released below.
            Cursor query = OverlayDatabase.database.query("overlays", null, StringUtils.wrapInt("profile_id = ", intValue, " and (type = '0' OR type = '10')"), null, null, null, "type ASC");
            query.moveToFirst();
            while (!query.isAfterLast()) {
                arrayList.add(OverlayUtils.readOverlay(query));
                query.moveToNext();
            }
            query.close();
            if (!f_2.Q(arrayList)) {
                Iterator it2 = arrayList.iterator();
                NullChecks.requireValue("iterator(...)", it2);
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    NullChecks.requireValue("next(...)", next2);
                    OverlayConfig overlayConfig = (OverlayConfig) next2;
                    int i = overlayConfig.type;
                    if (i == 0 || i == 10) {
                        Logger2 logger = Logger2.INSTANCE;
                        logger.info("c", "Releasing widget id: " + overlayConfig.widgetId);
                        OverlaysApp overlaysApp = OverlaysApp.instance;
                        // Frees the widget id through the overlay manager's widget host while the
                        // overlay row that records it still exists.
                        OverlayManager.getInstance(AppContext.getAppContext()).widgetHost.deleteAppWidgetId(overlayConfig.widgetId);
                    }
                }
            }
            str = str + intValue + ",";
        }
        // For example, ids {3, 8} build "3,8," and trimming leaves "3,8". The set's iteration
        // order decides the order, which IN ignores.
        String substring = str.substring(0, str.length() - 1);
        NullChecks.requireValue("substring(...)", substring);
        String strR = StringUtils.wrap("DELETE FROM profiles WHERE id IN (", substring, ")");
        SQLiteDatabase sQLiteDatabase = OverlayDatabase.database;
        sQLiteDatabase.execSQL(strR);
        // Removes every overlay of the deleted profiles, including types other than 0 and 10.
        sQLiteDatabase.execSQL("DELETE FROM overlays WHERE profile_id IN (" + substring + ")");
    }

    /**
     * Type 0 selects enabled profiles of types 0 and 3, and type 2 selects enabled type 2 rows
     * except those with event_type 11. Any other type selects enabled rows of exactly that type,
     * in id order.
     */
    public static ArrayList getProfilesByType(int type) {
        ArrayList arrayList = new ArrayList();
        String filter = type != 0 ? StringUtils.wrapInt("type = ", type, type != 2 ? " AND on_off = 1" : " AND on_off = 1 AND event_type != 11") : "(type = 0 OR type = 3) AND on_off = 1";
        Cursor query = OverlayDatabase.database.query("profiles", null, filter, null, null, null, "id ASC");
        query.moveToFirst();
        while (!query.isAfterLast()) {
            arrayList.add(cursorToProfile(query));
            query.moveToNext();
        }
        query.close();
        return arrayList;
    }

    public static ArrayList getLockScreenProfileIds() {
        ArrayList arrayList = new ArrayList();
        // Matches on the serialised options text, which JSONObject.toString writes with no space
        // after the colon, so the LIKE pattern finds "showOnlyOnLockScreen":true.
        Cursor query = OverlayDatabase.database.query("profiles", null, "(type = '0' OR type = '3') AND on_off = '1' AND data LIKE '%showOnlyOnLockScreen\":true%'", null, null, null, "id ASC");
        query.moveToFirst();
        while (!query.isAfterLast()) {
            arrayList.add(Integer.valueOf(cursorToProfile(query).id));
            query.moveToNext();
        }
        query.close();
        return arrayList;
    }

    /**
     * Returns an empty string when no row has the id.
     */
    public static String getProfileTitle(int i) {
        String filter = StringFormatter.joinInt("id = ", i);
        Cursor query = OverlayDatabase.database.query("profiles", null, filter, null, null, null, "id ASC");
        if (query.moveToFirst()) {
            OverlayAppSettings overlayAppSettingsCursorToProfile = cursorToProfile(query);
            query.close();
            String strTitle = overlayAppSettingsCursorToProfile.title;
            NullChecks.requireValue("getTitle(...)", strTitle);
            return strTitle;
        }
        query.close();
        return "";
    }

    /**
     * Counts every profile row. An empty table fails moveToFirst and returns 0.
     */
    public static int countProfiles() {
        Cursor query = OverlayDatabase.database.query("profiles", null, null, null, null, null, "id ASC");
        if (query.moveToFirst()) {
            int count = query.getCount();
            query.close();
            return count;
        }
        query.close();
        return 0;
    }

    public static ArrayList getSidebarProfiles() {
        ArrayList arrayList = new ArrayList();
        // Rows not in the sidebar, null in_sidebar included, match only when their type is
        // 0, 3 or 4.
        Cursor query = OverlayDatabase.database.query("profiles", null, "(in_sidebar is null or in_sidebar != 1) and (type = 0 OR type = 3 OR type = 4)", null, null, null, "id ASC");
        if (query.moveToFirst()) {
            while (!query.isAfterLast()) {
                arrayList.add(cursorToProfile(query));
                query.moveToNext();
            }
        }
        query.close();
        return arrayList;
    }

    /**
     * The profiles pinned to the sidebar, of types 0, 3 or 4, ordered by their stored position.
     */
    public static ArrayList getSidebarProfilesByPosition() {
        ArrayList arrayList = new ArrayList();
        Cursor query = OverlayDatabase.database.query("profiles", null, "in_sidebar = 1 and (type = 0 OR type = 3 OR type = 4)", null, null, null, "position ASC");
        if (query.moveToFirst()) {
            while (!query.isAfterLast()) {
                arrayList.add(cursorToProfile(query));
                query.moveToNext();
            }
        }
        query.close();
        return arrayList;
    }

    /**
     * Returns the new row id, or -1 when the insert fails or throws, for example on a profile_name
     * already held by another row.
     */
    public static int insertProfile(OverlayAppSettings overlayAppSettings) {
        long jInsert;
        NullChecks.requireParameter("profile", overlayAppSettings);
        try {
            jInsert = OverlayDatabase.database.insert("profiles", null, toContentValues(overlayAppSettings, false));
        } catch (Exception e) {
            Logger2.INSTANCE.error("c", "insert failed", e);
            jInsert = -1;
        }
        // Narrows the long row id to int for callers.
        return (int) jInsert;
    }

    /**
     * The name is passed as a bind argument; any row with that exact name returns true.
     */
    public static boolean profileNameExists(String str) {
        NullChecks.requireParameter("name", str);
        Cursor cursorRawQuery = OverlayDatabase.database.rawQuery("select * from profiles where profile_name = ?", new String[]{str});
        if (cursorRawQuery.moveToFirst()) {
            cursorRawQuery.close();
            return true;
        }
        cursorRawQuery.close();
        return false;
    }

    /**
     * Reads the columns common to all types first, then the columns for the row's type.
     */
    public static OverlayAppSettings cursorToProfile(Cursor cursor) {
        JSONArray jSONArray;
        String string;
        OverlayAppSettings overlayAppSettings = new OverlayAppSettings();
        overlayAppSettings.id = cursor.getInt(cursor.getColumnIndex("id"));
        overlayAppSettings.type = cursor.getInt(cursor.getColumnIndex("type"));
        overlayAppSettings.title = cursor.getString(cursor.getColumnIndex("profile_name"));
        OverlaysApp overlaysApp = OverlaysApp.instance;
        overlayAppSettings.icon = f_2.h(AppContext.getAppContext(), cursor, "application_icon");
        overlayAppSettings.isOn = f_2.q(cursor, "on_off");
        overlayAppSettings.inSidebar = f_2.q(cursor, "in_sidebar");
        overlayAppSettings.sidebarPosition = cursor.getInt(cursor.getColumnIndex("position"));
        int i = overlayAppSettings.type;
        if (i == 0 || i == 3 || i == 4) {
            overlayAppSettings.appPackage = cursor.getString(cursor.getColumnIndex("application_package"));
            overlayAppSettings.eventType = cursor.getInt(cursor.getColumnIndex("event_type"));
            readData(cursor, overlayAppSettings);
        } else {
            Logger2 logger = Logger2.INSTANCE;
            if (i == 2) {
                overlayAppSettings.eventType = cursor.getInt(cursor.getColumnIndex("event_type"));
                String string2 = cursor.getString(cursor.getColumnIndex("application_package"));
                if (string2 != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(string2);
                        overlayAppSettings.eventExtraDataMain = jSONObject.optString("eventExtraDataMain");
                        overlayAppSettings.eventExtraDataSecondary = jSONObject.optString("eventExtraDataSecondary");
                        overlayAppSettings.eventExtraDataIconPackage = jSONObject.optString("eventExtraDataIconPackage");
                    } catch (Exception e) {
                        logger.error("c", "Error creating JSONObject from data", e);
                    }
                }
            } else if (i == 1 && (string = cursor.getString(cursor.getColumnIndex("application_package"))) != null && string.length() != 0) {
                // For example, "pkg<<<@>>>Main" splits into package pkg and activity Main. Without
                // the marker the whole string becomes the package and activityClass is not set.
                String[] strArr = (String[]) ((Collection) StringSplitter.split(string, new String[]{"<<<@>>>"})).toArray(new String[0]);
                overlayAppSettings.appPackage = strArr[0];
                if (strArr.length > 1) {
                    overlayAppSettings.activityClass = strArr[1];
                }
            }
            // Attached profiles are skipped when the data column cannot be parsed
            readAttached:
            {
                try {
                    // With select *, data is the last column of profiles, so its index is
                    // positive. If the column is missing, the index is -1 and a null array goes on
                    // to loadAttachedProfiles.
                    if (cursor.getColumnIndex("data") > 0) {
                        jSONArray = new JSONArray(cursor.getString(cursor.getColumnIndex("data")));
                    } else {
                        jSONArray = null;
                    }
                } catch (JSONException e2) {
                    logger.error("c", "Error creating JSONArray from application profile data", e2);
                    break readAttached;
                } catch (NullPointerException e7) {
                    logger.error("c", "Error creating JSONArray from null data", e7);
                    break readAttached;
                }
                overlayAppSettings.loadAttachedProfiles(jSONArray);
            }
        }
        if (overlayAppSettings.type == 4) {
            overlayAppSettings.eventType = cursor.getInt(cursor.getColumnIndex("event_type"));
            overlayAppSettings.appPackage = cursor.getString(cursor.getColumnIndex("application_package"));
            readData(cursor, overlayAppSettings);
        }
        return overlayAppSettings;
    }

    /**
     * Type -1 lists all types except 4, and also leaves out 3 when the hide-attached filter is on.
     * Types 0 and 3 both select types 0 and 3, and any other value selects that type alone.
     */
    public static ArrayList getProfiles(int type) {
        ArrayList arrayList = new ArrayList();
        String filter = type != -1 ? (type == 0 || type == 3) ? "type = 0 OR type = 3" : StringFormatter.joinInt("type = ", type) : Prefs.getFilterHideAttached() ? "type != 3 AND type != 4" : "type != 4";
        String orderBy = "id DESC";
        // Types other than 4 take their order from the stored prefs_sort_by value: 1 sorts by
        // name, 2 by type, 3 keeps id DESC, and anything else, including 0, -2 or a missing row,
        // sorts by id ASC.
        if (type != 4) {
            SharedPreferences preferences = Prefs.preferences;
            int typeCode = MultiProvider.typeCode;
            int sortBy = 0;
            Uri uri = d_2.e(2, 0, "prefs_sort_by");
            OverlaysApp overlaysApp = OverlaysApp.instance;
            Cursor prefsCursor = AppContext.getAppContext().getContentResolver().query(uri, null, null, null, null, null);
            // A null cursor, or one with no row, leaves sortBy at 0, which means id ASC.
            if (prefsCursor != null && prefsCursor.moveToFirst()) {
                int value = prefsCursor.getInt(prefsCursor.getColumnIndexOrThrow("value"));
                if (value != -2 && value != 0) {
                    sortBy = value;
                }
                prefsCursor.close();
            } else if (prefsCursor != null) {
                prefsCursor.close();
            }
            if (sortBy == 1) {
                orderBy = "profile_name ASC";
            } else if (sortBy == 2) {
                orderBy = "type ASC";
            } else if (sortBy != 3) {
                orderBy = "id ASC";
            }
        }
        Cursor cursorQuery = OverlayDatabase.database.query("profiles", null, filter, null, null, null, orderBy);
        cursorQuery.moveToFirst();
        while (!cursorQuery.isAfterLast()) {
            arrayList.add(cursorToProfile(cursorQuery));
            cursorQuery.moveToNext();
        }
        cursorQuery.close();
        // Type 4 rows arrive in id DESC order and are then re-sorted in memory with
        // ProfileComparator(3); a list of 0 or 1 rows skips the sort.
        if (type == 4) {
            ProfileComparator comparator = new ProfileComparator(3);
            if (arrayList.size() > 1) {
                Collections.sort(arrayList, comparator);
            }
        }
        return arrayList;
    }

    /**
     * Returns null rather than an empty settings object when no row matches.
     */
    public static OverlayAppSettings getProfileById(int id) {
        Logger2.INSTANCE.verbose("c", "A profile query ID = " + id);
        Cursor cursorQuery = OverlayDatabase.database.query("profiles", null, "id = " + id, null, null, null, "id ASC");
        if (cursorQuery.moveToFirst()) {
            OverlayAppSettings overlayAppSettingsCursorToProfile = cursorToProfile(cursorQuery);
            cursorQuery.close();
            return overlayAppSettingsCursorToProfile;
        }
        cursorQuery.close();
        return null;
    }

    /**
     * Returns the number of rows changed: 1 on success, 0 when the id no longer exists, and -1
     * when a constraint fails, such as renaming to a name another profile holds.
     */
    public static int updateProfile(OverlayAppSettings overlayAppSettings) {
        Logger2 logger = Logger2.INSTANCE;
        NullChecks.requireParameter("profile", overlayAppSettings);
        ContentValues contentValues = toContentValues(overlayAppSettings, true);
        long jUpdate = -1;
        try {
            jUpdate = OverlayDatabase.database.update("profiles", contentValues, "id = " + overlayAppSettings.id, null);
        } catch (SQLiteConstraintException e) {
            logger.error("c", "update failed", e);
        }
        if (jUpdate > 0) {
            logger.verbose("c", "A profile has been updated in DB, ID = " + overlayAppSettings.id + " minimizer: " + overlayAppSettings.showMinimize + " app position: " + overlayAppSettings.floatingAppPosition);
        }
        return (int) jUpdate;
    }

    // The names other callers use for the methods above.

    public static OverlayAppSettings fromCursor(Cursor cursor) {
        return cursorToProfile(cursor);
    }

    public static int update(OverlayAppSettings overlayAppSettings) {
        return updateProfile(overlayAppSettings);
    }

    public static OverlayAppSettings getProfile(int id) {
        return getProfileById(id);
    }

    /** The ids of the profiles shown on the lock screen; see getLockScreenProfileIds. */
    public static ArrayList getEntries() {
        return getLockScreenProfileIds();
    }

    /** Deletes every overlay of the given profiles. */
    public static void deleteOverlays(java.util.Set profileIds) {
        // Copies the ids into a HashSet before handing them to the overlay helper.
        overlay.util.OverlayUtils.deleteOverlaysForProfiles(new HashSet(profileIds));
    }
}
