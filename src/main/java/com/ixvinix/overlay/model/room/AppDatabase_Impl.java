/*
 * Opens the Room database on the six tables named in TABLES. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops, validates and opens the schema.
 * createInvalidationTracker makes a Tracker over the same table list and keeps it in the public
 * field. Each DAO getter builds its DAO on the first call and returns that instance afterwards.
 * TABLES drives dropping, validation, clearing and invalidation, so a new table must be added
 * there as well as to createAllTables.
 */
package com.ixvinix.overlay.model.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import app.ads.loader.BaseMenuBinding;
import app.ads.loader.ClipboardDao;
import app.ads.loader.DatabaseHolder;
import app.ads.loader.SessionUrlDao;
import app.storage.dao.MediaDao;
import app.storage.dao.BookmarkDao;

/**
 * Room's implementation of AppDatabase: opens the database, creates its six tables, and hands out
 * one instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Handed to the open-helper delegate as the schema version. Room compares it with the version
     * stored in the file to decide whether a migration is needed.
     */
    public static final int VERSION = 1;

    /**
     * Each name must match a CREATE TABLE in createAllTables, because every loop below takes its
     * tables from this array.
     */
    static final String[] TABLES = {"Bookmark", "Clipboard", "Media", "Notification", "SessionUrl", "Tally"};

    /** The invalidation tracker, under the field name callers read. */
    public Tracker tracker;

    /**
     * volatile lets the unlocked first check in each getter see a DAO that another thread has
     * fully built.
     */
    private volatile BookmarkDao bookmarkDao;
    private volatile ClipboardDao clipboardDao;
    private volatile MediaDao mediaDao;
    private volatile BaseMenuBinding notificationDao;
    private volatile SessionUrlDao sessionUrlDao;
    private volatile DatabaseHolder tallyDao;

    /** InvalidationTracker with the name some callers use for createLiveData. */
    public static final class Tracker extends InvalidationTracker {
        /**
         * The tracker watches only the tables passed here, and the database supplies TABLES.
         */
        public Tracker(AppDatabase_Impl database, String... tables) {
            super(database, tables);
        }

        /**
         * Room reruns computeFunction and updates the LiveData whenever any of the named tables is
         * invalidated.
         */
        public <T> androidx.lifecycle.LiveData<T> liveQuery(String[] tableNames, Callable<T> computeFunction) {
            return createLiveData(tableNames, computeFunction);
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings after the delegate are the identity hashes Room records in the database
        // file and checks when it opens the file.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // A bookmark's folderId defaults to -1. Clipboard is keyed by its text, so copying
                // the same text twice hits the same primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon` BLOB, `folderId` INTEGER NOT NULL DEFAULT -1, `bid` INTEGER NOT NULL, PRIMARY KEY(`bid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Clipboard` (`text` TEXT NOT NULL, `cid` INTEGER NOT NULL, `copied` INTEGER NOT NULL, PRIMARY KEY(`text`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Media` (`overlayId` INTEGER NOT NULL, `title` TEXT NOT NULL, `path` TEXT NOT NULL, `mid` INTEGER NOT NULL, PRIMARY KEY(`mid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`packageName` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT, `postTime` INTEGER NOT NULL, `image` BLOB, `nid` INTEGER NOT NULL, `groupCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`nid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SessionUrl` (`overlayId` INTEGER NOT NULL, `path` TEXT NOT NULL, `mid` INTEGER NOT NULL, PRIMARY KEY(`mid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Tally` (`name` TEXT NOT NULL, `tid` INTEGER NOT NULL, `count` INTEGER NOT NULL, `overlayId` INTEGER NOT NULL, PRIMARY KEY(`tid`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Every table in TABLES is dropped before the callbacks hear of the destructive
                // migration.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // mCallbacks is null when no callbacks were added to the builder, hence the check.
                List<? extends androidx.room.RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (androidx.room.RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends androidx.room.RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (androidx.room.RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the invalidation tracker initialised before the
                // onOpen callbacks run, so callbacks can already query and observe.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends androidx.room.RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (androidx.room.RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // TableInfo.read finds no columns for a missing table. Validation therefore
                // requires only that each table exists, and column layouts are not compared.
                for (String table : TABLES) {
                    TableInfo existing = TableInfo.read(db, table);
                    if (existing.columns.isEmpty()) {
                        return new RoomOpenHelper.ValidationResult(false, table + " is missing");
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5a2f0c1e8d7b4c6a9e3f1b2d4c6e8a0f", "0f8a6e4c2d1b3f9e6a4c7b8d1e0c2f5a");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        // The helper comes from the factory in the configuration, so the builder decides which
        // SQLite implementation is used.
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The public tracker field stays null until Room calls this method while it initialises.
        Tracker created = new Tracker(this, TABLES);
        tracker = created;
        return created;
    }

    @Override
    public void clearAllTables() {
        // Room throws here when this runs on the main thread and main-thread queries are not
        // allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction, so either every table is emptied or none is.
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The write-ahead log is checkpointed after the transaction ends. VACUUM runs only
            // outside a transaction, because SQLite refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // None of the six DAOs declares a type converter.
        HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        result.put(BookmarkDao.class, Collections.emptyList());
        result.put(ClipboardDao.class, Collections.emptyList());
        result.put(MediaDao.class, Collections.emptyList());
        result.put(BaseMenuBinding.class, Collections.emptyList());
        result.put(SessionUrlDao.class, Collections.emptyList());
        result.put(DatabaseHolder.class, Collections.emptyList());
        return result;
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new java.util.HashSet<>();
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared. A change to VERSION depends on migrations or
        // destructive fallback from the builder.
        return new java.util.ArrayList<>();
    }

    @Override
    public BookmarkDao bookmarkDao() {
        // This is double-checked locking. The unlocked read serves the common case, and the second
        // check under the lock keeps two racing threads from building two instances. The other
        // five getters follow the same pattern.
        if (bookmarkDao != null) {
            return bookmarkDao;
        }
        synchronized (this) {
            if (bookmarkDao == null) {
                bookmarkDao = new BookmarkDao(this);
            }
            return bookmarkDao;
        }
    }

    @Override
    public ClipboardDao clipboardDao() {
        if (clipboardDao != null) {
            return clipboardDao;
        }
        synchronized (this) {
            if (clipboardDao == null) {
                clipboardDao = new ClipboardDao(this);
            }
            return clipboardDao;
        }
    }

    @Override
    public MediaDao mediaDao() {
        if (mediaDao != null) {
            return mediaDao;
        }
        synchronized (this) {
            if (mediaDao == null) {
                mediaDao = new MediaDao(this);
            }
            return mediaDao;
        }
    }

    @Override
    public BaseMenuBinding notificationDao() {
        if (notificationDao != null) {
            return notificationDao;
        }
        synchronized (this) {
            if (notificationDao == null) {
                // The notification-history getter in AppDatabase returns this same instance.
                notificationDao = new BaseMenuBinding(this);
            }
            return notificationDao;
        }
    }

    @Override
    public SessionUrlDao sessionUrlDao() {
        if (sessionUrlDao != null) {
            return sessionUrlDao;
        }
        synchronized (this) {
            if (sessionUrlDao == null) {
                sessionUrlDao = new SessionUrlDao(this);
            }
            return sessionUrlDao;
        }
    }

    @Override
    public DatabaseHolder tallyDao() {
        if (tallyDao != null) {
            return tallyDao;
        }
        synchronized (this) {
            if (tallyDao == null) {
                tallyDao = new DatabaseHolder(this);
            }
            return tallyDao;
        }
    }
}
