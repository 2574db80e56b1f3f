/*
 * Provides Room's insert SQL and parameter binding for several tables, chosen by a kind fixed at
 * construction. EntityInsertionAdapter compiles the createQuery SQL, then calls bind for each
 * entity to fill the placeholders before it runs the insert. bind casts the entity to the record
 * class of its kind, so callers must pass matching records. Some key columns are filled from
 * record fields such as savedTime through nullif.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.records.Bookmark;
import app.storage.records.Clipboard;
import app.storage.records.Media;
import app.storage.records.Notification2;
import app.storage.records.SessionUrl;
import app.storage.records.Tally;

/**
 * The insertion adapters of the app database's DAOs in one class: kind picks the table, the SQL
 * and the binding, so createQuery and bind stay aligned case for case. Keys that are 0 are left
 * to SQLite to assign.
 */
public final class TabSessionDao extends EntityInsertionAdapter<Object> {
    /**
     * Values 4, 7 and 8 are not assigned, and createQuery throws for any kind not listed here.
     */
    public static final int BOOKMARK = 0;
    public static final int CLIPBOARD = 1;
    public static final int TALLY = 2;
    public static final int TALLY_IGNORE = 3;
    public static final int NOTIFICATION = 5;
    public static final int SESSION_URL = 6;
    public static final int MEDIA = 9;

    public final int kind;

    public TabSessionDao(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (this.kind) {
            case BOOKMARK:
                // nullif(?, 0) turns a bound 0 into NULL, so a savedTime of 0 lets SQLite pick the
                // bid, while 42 stores bid 42.
                return "INSERT OR ABORT INTO `Bookmark` (`title`,`url`,`favicon`,`folderId`,`bid`) VALUES (?,?,?,?,nullif(?, 0))";
            case CLIPBOARD:
                // Clipboard has no nullif, so a cid of 0 is stored as 0; REPLACE deletes any
                // conflicting row before inserting.
                return "INSERT OR REPLACE INTO `Clipboard` (`text`,`cid`,`copied`) VALUES (?,?,?)";
            case TALLY:
                return "INSERT OR REPLACE INTO `Tally` (`name`,`tid`,`count`,`overlayId`) VALUES (?,nullif(?, 0),?,?)";
            // This uses the same columns as TALLY, but on a conflict IGNORE skips the new row and
            // keeps the stored one.
            case TALLY_IGNORE:
                return "INSERT OR IGNORE INTO `Tally` (`name`,`tid`,`count`,`overlayId`) VALUES (?,nullif(?, 0),?,?)";
            case NOTIFICATION:
                return "INSERT OR ABORT INTO `Notification` (`packageName`,`title`,`text`,`postTime`,`image`,`nid`,`groupCount`) VALUES (?,?,?,?,?,nullif(?, 0),?)";
            case SESSION_URL:
                return "INSERT OR ABORT INTO `SessionUrl` (`overlayId`,`path`,`mid`) VALUES (?,?,nullif(?, 0))";
            case MEDIA:
                return "INSERT OR ABORT INTO `Media` (`overlayId`,`title`,`path`,`mid`) VALUES (?,?,?,nullif(?, 0))";
            default:
                throw new IllegalStateException("No insertion for kind " + this.kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case BOOKMARK: {
                Bookmark bookmark = (Bookmark) entity;
                // title and url are bound without a null check, unlike favicon, and Android's
                // bindString rejects null.
                statement.bindString(1, bookmark.title);
                statement.bindString(2, bookmark.url);
                if (bookmark.favicon == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, bookmark.favicon);
                }
                statement.bindLong(4, bookmark.folderId);
                // Position 5 is the bid key, filled from savedTime.
                statement.bindLong(5, bookmark.savedTime);
                return;
            }
            case CLIPBOARD: {
                Clipboard clipboard = (Clipboard) entity;
                statement.bindString(1, clipboard.text);
                // cid comes from savedTime and copied comes from useCount.
                statement.bindLong(2, clipboard.savedTime);
                statement.bindLong(3, clipboard.useCount);
                return;
            }
            case TALLY:
            // Both tally kinds share one binding because their SQL lists the same columns in the
            // same order.
            case TALLY_IGNORE: {
                Tally tally = (Tally) entity;
                statement.bindString(1, tally.name);
                // tid takes firstSeen, count takes lastSeen and overlayId takes rank.
                statement.bindLong(2, tally.firstSeen);
                statement.bindLong(3, tally.lastSeen);
                statement.bindLong(4, tally.rank);
                return;
            }
            case NOTIFICATION: {
                Notification2 notification = (Notification2) entity;
                statement.bindString(1, notification.packageName);
                statement.bindString(2, notification.title);
                // text and image may be null and then become SQL NULL; the other fields are bound
                // directly.
                if (notification.text == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, notification.text);
                }
                statement.bindLong(4, notification.postTime);
                if (notification.image == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, notification.image);
                }
                // nid takes savedTime and groupCount takes flags.
                statement.bindLong(6, notification.savedTime);
                statement.bindLong(7, notification.flags);
                return;
            }
            case SESSION_URL: {
                SessionUrl sessionUrl = (SessionUrl) entity;
                statement.bindLong(1, sessionUrl.overlayId);
                statement.bindString(2, sessionUrl.path);
                // mid takes savedTime, so a value of 0 leaves the key to SQLite.
                statement.bindLong(3, sessionUrl.savedTime);
                return;
            }
            // Only MEDIA reaches this branch, because createQuery has already thrown for any
            // unlisted kind when the statement was compiled.
            default: {
                Media media = (Media) entity;
                statement.bindLong(1, media.overlayId);
                statement.bindString(2, media.title);
                statement.bindString(3, media.path);
                statement.bindLong(4, media.savedTime);
                return;
            }
        }
    }
}
