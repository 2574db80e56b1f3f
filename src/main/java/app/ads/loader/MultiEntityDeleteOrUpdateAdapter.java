/*
 * A single Room adapter serves several record types. The kind fixed at construction picks the SQL
 * that createQuery returns and how bind fills that statement's placeholders from an entity passed
 * as Object. Room prepares the statement from createQuery and then calls bind for each entity, so
 * both switches must map every kind to the same statement. Kinds 0, 2, 5 and 7 delete by key,
 * while kinds 1, 3, 4, 6 and every other value update one row by key.
 */
package app.ads.loader;

import app.storage.records.Bookmark;
import app.storage.records.Clipboard;
import app.storage.records.Media;
import app.storage.records.Notification2;
import app.storage.records.SessionUrl;
import app.storage.records.Tally;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiEntityDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    // Selects which entity and which statement (delete or update) this adapter handles.
    public final int kind;

    /**
     * The kind is not range-checked. Any value outside 0 to 7, such as 9, reaches the default
     * branch of both switches and acts as the Tally update.
     */
    public MultiEntityDeleteOrUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // BaseEntityAdapter
    public String createQuery() {
        switch (this.kind) {
            case 0:
                // The single placeholder is the bid key, and bind fills it from the Bookmark's
                // savedTime.
                return "DELETE FROM `Bookmark` WHERE `bid` = ?";
            case 1:
                return "UPDATE OR ABORT `Bookmark` SET `title` = ?,`url` = ?,`favicon` = ?,`folderId` = ?,`bid` = ? WHERE `bid` = ?";
            case 2:
                return "DELETE FROM `Clipboard` WHERE `text` = ?";
            case 3:
                return "UPDATE OR ABORT `Clipboard` SET `text` = ?,`cid` = ?,`copied` = ? WHERE `text` = ?";
            case 4:
                return "UPDATE OR ABORT `Media` SET `overlayId` = ?,`title` = ?,`path` = ?,`mid` = ? WHERE `mid` = ?";
            case 5:
                return "DELETE FROM `Notification` WHERE `nid` = ?";
            case 6:
                return "UPDATE OR ABORT `SessionUrl` SET `overlayId` = ?,`path` = ?,`mid` = ? WHERE `mid` = ?";
            case 7:
                return "DELETE FROM `Tally` WHERE `tid` = ?";
            default:
                return "UPDATE OR ABORT `Tally` SET `name` = ?,`tid` = ?,`count` = ?,`overlayId` = ? WHERE `tid` = ?";
        }
    }

    @Override // BaseEntityAdapter
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                // The entity must match the kind, or the cast throws ClassCastException.
                statement.bindLong(1, ((Bookmark) entity).savedTime);
                return;
            case 1:
                {
                    Bookmark bookmark = (Bookmark) entity;
                    statement.bindString(1, bookmark.title);
                    statement.bindString(2, bookmark.url);
                    // The favicon may be null, so a missing array is bound as SQL NULL instead of
                    // being passed to bindBlob.
                    byte[] favicon = bookmark.favicon;
                    if (favicon == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindBlob(3, favicon);
                    }
                    statement.bindLong(4, bookmark.folderId);
                    // savedTime fills both index 5, the new bid, and index 6, the WHERE key, so
                    // the row is found by its key and that key is rewritten to the same value.
                    statement.bindLong(5, bookmark.savedTime);
                    statement.bindLong(6, bookmark.savedTime);
                    return;
                }
            case 2:
                statement.bindString(1, ((Clipboard) entity).text);
                return;
            case 3:
                {
                    Clipboard clipboard = (Clipboard) entity;
                    statement.bindString(1, clipboard.text);
                    statement.bindLong(2, clipboard.savedTime);
                    statement.bindLong(3, clipboard.useCount);
                    // The same text fills both SET and WHERE, so the row is located by the
                    // entity's current text.
                    statement.bindString(4, clipboard.text);
                    return;
                }
            case 4:
                {
                    Media media = (Media) entity;
                    statement.bindLong(1, media.overlayId);
                    statement.bindString(2, media.title);
                    statement.bindString(3, media.path);
                    // Index 4 sets mid and index 5 selects the row, and both carry savedTime.
                    statement.bindLong(4, media.savedTime);
                    statement.bindLong(5, media.savedTime);
                    return;
                }
            case 5:
                statement.bindLong(1, ((Notification2) entity).savedTime);
                return;
            case 6:
                {
                    SessionUrl sessionUrl = (SessionUrl) entity;
                    statement.bindLong(1, sessionUrl.overlayId);
                    statement.bindString(2, sessionUrl.path);
                    // The binding follows the Media update minus its title column: index 3 sets
                    // mid and index 4 is the WHERE key.
                    statement.bindLong(3, sessionUrl.savedTime);
                    statement.bindLong(4, sessionUrl.savedTime);
                    return;
                }
            case 7:
                // The tid placeholder is filled from firstSeen, the same key the update below uses
                // in its WHERE clause.
                statement.bindLong(1, ((Tally) entity).firstSeen);
                return;
            default:
                {
                    Tally tally = (Tally) entity;
                    statement.bindString(1, tally.name);
                    statement.bindLong(2, tally.firstSeen);
                    // Placeholders follow SQL column order, so lastSeen is written to count, rank
                    // to overlayId, and firstSeen both sets tid and selects the row.
                    statement.bindLong(3, tally.lastSeen);
                    statement.bindLong(4, tally.rank);
                    statement.bindLong(5, tally.firstSeen);
                    return;
                }
        }
    }
}
