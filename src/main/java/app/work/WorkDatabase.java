package app.work;

import androidx.room.RoomDatabase;

import app.ads.loader.SharedHolder;
import app.sessions.WorkSpecDao;

/**
 * The work database as the work progress and alarm code reads it: its work spec table (t) and its
 * progress table with the database it belongs to (s).
 */
public abstract class WorkDatabase extends RoomDatabase {
    public abstract WorkSpecDao t();

    public abstract SharedHolder s();
}
