/*
 * SQLite open helper for the overlay store. On first creation it makes three tables, profiles,
 * overlays and blacklist. Overlays and blacklist rows point at a profile through profile_id, and
 * icons are stored as blobs.
 */
package app.overlay.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import checks.NullChecks;

public final class DatabaseHelper extends SQLiteOpenHelper {
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase database) {
        NullChecks.requireParameter("database", database);
        // profile_name is UNIQUE, so inserting or renaming to a name that is already taken fails
        // with a constraint error. The data column holds JSON text written by ProfileDao.
        database.execSQL("create table profiles (id integer primary key autoincrement, profile_name text UNIQUE, application_package text, application_icon blob, type integer, on_off integer, in_sidebar integer, position integer, event_type integer, data text)");
        // Position and size each have a portrait column and a _land column, so one overlay keeps
        // separate geometry for both orientations.
        database.execSQL("create table overlays (id integer primary key autoincrement, profile_id integer, type integer, location_x REAL, location_x_land REAL, location_y REAL, location_y_land REAL, size_width integer, size_width_land integer, size_height integer, size_height_land integer, background_color integer,  transparency INTEGER, clickable integer, click_action text, text_size integer, text_color integer, format integer, show_icon integer,  widget_id integer, icon blob, icon_size integer, show_label integer, orientation integer, full_height integer, border_size integer, data text)");
        database.execSQL("create table blacklist (id integer primary key autoincrement, profile_id integer, profile_name text, application_package text, application_icon blob)");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Checks the handle and nothing more, so opening an older database version leaves its
        // schema unchanged.
        NullChecks.requireParameter("db", database);
    }

    /**
     * The version given here decides whether SQLiteOpenHelper calls onCreate for a new file or
     * onUpgrade for a file with a lower stored version.
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
