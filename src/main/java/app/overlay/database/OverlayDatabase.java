/*
 * Opens overlays.db at schema version 9 once, when the class is first used, and exposes the single
 * writable handle under two names. ProfileDao runs all its SQL through this handle.
 */
package app.overlay.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;


import core.AppContext;

import checks.NullChecks;

public abstract class OverlayDatabase {
    public static final SQLiteDatabase database;
    public static final SQLiteDatabase db;

    static {
        Context applicationContext = AppContext.getAppContext().getApplicationContext();
        NullChecks.requireValue("getApplicationContext(...)", applicationContext);
        // The database opens inside the static initializer, so a failure here surfaces as a class
        // initialization error on first access.
        SQLiteDatabase writableDatabase = new DatabaseHelper(applicationContext, "overlays.db", null, 9).getWritableDatabase();
        NullChecks.requireValue("getWritableDatabase(...)", writableDatabase);
        database = writableDatabase;
        db = writableDatabase;
    }
}
