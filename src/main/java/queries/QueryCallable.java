/*
 * Turns the rows of one Room query into record objects. The constructor finds the RoomDatabase
 * behind whichever DAO or holder it is given. call runs the query, reads every row into the record
 * type that kind selects and closes the cursor on every path out. Each kind returns a List except
 * TALLY, which returns a single record; the query stays held by the callable until finalize
 * releases it.
 */
package queries;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.ads.loader.ClipboardDao;
import app.ads.loader.DatabaseHolder;
import app.ads.loader.SessionUrlDao;
import app.storage.dao.BookmarkDao;
import app.storage.dao.MediaDao;
import app.storage.records.Bookmark;
import app.storage.records.Clipboard;
import app.storage.records.Media;
import app.storage.records.SessionUrl;
import app.storage.records.Tally;
import app.tracking.SqlQuery;

/**
 * Runs a query of one of the app database's DAOs and maps each row to its record; kind picks the
 * table. Used as the compute function of the DAOs' LiveData, so the query is released only when
 * the callable is collected.
 */
public final class QueryCallable implements Callable {
    /**
     * Values for kind; any value other than BOOKMARK, CLIPBOARD, MEDIA or SESSION_URL is read as
     * Tally rows, so TALLIES and TALLY share one branch.
     */
    public static final int BOOKMARK = 0;
    public static final int TALLIES = 1;
    public static final int CLIPBOARD = 2;
    public static final int MEDIA = 3;
    /** The one Tally the query selects, or null when there is none. */
    public static final int TALLY = 4;
    public static final int SESSION_URL = 5;

    public final RoomDatabase database;
    public final SupportSQLiteQuery query;
    public final int kind;

    /** owner is the DAO the query belongs to, or the database itself. */
    public QueryCallable(Object owner, SupportSQLiteQuery query, int kind) {
        // The database is resolved once here, so every later call queries the same database.
        this.database = databaseOf(owner);
        this.query = query;
        this.kind = kind;
    }

    /**
     * Each DAO type keeps its own database field, so each needs its own cast; a DatabaseHolder is
     * checked first.
     */
    static RoomDatabase databaseOf(Object owner) {
        if (owner instanceof DatabaseHolder) {
            return ((DatabaseHolder) owner).database;
        } else if (owner instanceof ClipboardDao) {
            return ((ClipboardDao) owner).database;
        } else if (owner instanceof MediaDao) {
            return ((MediaDao) owner).database;
        } else if (owner instanceof BookmarkDao) {
            return ((BookmarkDao) owner).database;
        } else if (owner instanceof SessionUrlDao) {
            return ((SessionUrlDao) owner).database;
        }
        // Any other owner must itself be a RoomDatabase, or this cast throws ClassCastException; a
        // null owner passes the cast and yields null.
        return (RoomDatabase) owner;
    }

    @Override
    public Object call() {
        // The false argument asks DBUtil not to copy the cursor, and null means no cancellation
        // signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Sized to the row count so the list never grows while rows are added.
            List<Object> list = new ArrayList<>(cursor.getCount());
            switch (kind) {
                case BOOKMARK: {
                    // Column indexes are looked up once, before the loop; a missing column throws
                    // IllegalArgumentException before any row is read.
                    int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int favicon = CursorUtil.getColumnIndexOrThrow(cursor, "favicon");
                    int folderId = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
                    int bid = CursorUtil.getColumnIndexOrThrow(cursor, "bid");
                    while (cursor.moveToNext()) {
                        // A null favicon column becomes a null blob rather than being read with
                        // getBlob.
                        Bookmark bookmark = new Bookmark(cursor.getInt(folderId), cursor.getString(title), cursor.getString(url), cursor.isNull(favicon) ? null : cursor.getBlob(favicon));
                        // The savedTime value comes from the bid column.
                        bookmark.savedTime = cursor.getLong(bid);
                        list.add(bookmark);
                    }
                    break;
                }
                case CLIPBOARD: {
                    int text = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    int cid = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
                    int copied = CursorUtil.getColumnIndexOrThrow(cursor, "copied");
                    while (cursor.moveToNext()) {
                        Clipboard clipboard = new Clipboard(cursor.getString(text));
                        // The savedTime value comes from cid, and useCount from the copied column.
                        clipboard.savedTime = cursor.getLong(cid);
                        clipboard.useCount = cursor.getInt(copied);
                        list.add(clipboard);
                    }
                    break;
                }
                case MEDIA: {
                    int overlayId = CursorUtil.getColumnIndexOrThrow(cursor, "overlayId");
                    int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int path = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int mid = CursorUtil.getColumnIndexOrThrow(cursor, "mid");
                    while (cursor.moveToNext()) {
                        // The Media constructor takes title first, then overlayId, then path.
                        Media media = new Media(cursor.getString(title), cursor.getInt(overlayId), cursor.getString(path));
                        media.savedTime = cursor.getLong(mid);
                        list.add(media);
                    }
                    break;
                }
                case SESSION_URL: {
                    int overlayId = CursorUtil.getColumnIndexOrThrow(cursor, "overlayId");
                    int path = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int mid = CursorUtil.getColumnIndexOrThrow(cursor, "mid");
                    while (cursor.moveToNext()) {
                        // Unlike Media, SessionUrl takes no title: overlayId then path.
                        SessionUrl sessionUrl = new SessionUrl(cursor.getInt(overlayId), cursor.getString(path));
                        sessionUrl.savedTime = cursor.getLong(mid);
                        list.add(sessionUrl);
                    }
                    break;
                }
                // Reached for TALLIES, TALLY and any unknown kind; for example, a kind of 7
                // returns a List of Tally records.
                default: {
                    int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int tid = CursorUtil.getColumnIndexOrThrow(cursor, "tid");
                    int count = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int overlayId = CursorUtil.getColumnIndexOrThrow(cursor, "overlayId");
                    while (cursor.moveToNext()) {
                        // The Tally constructor order is tid, overlayId, name, count.
                        list.add(new Tally(cursor.getLong(tid), cursor.getInt(overlayId), cursor.getString(name), cursor.getLong(count)));
                    }
                    // For TALLY only the first row is returned, so extra rows are read and
                    // dropped; the finally block still closes the cursor.
                    if (kind == TALLY) {
                        return list.isEmpty() ? null : list.get(0);
                    }
                    break;
                }
            }
            return list;
        } finally {
            // Runs on both returns and on any exception thrown while reading rows.
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // The query is released only when the garbage collector finalizes this callable, and only
        // if it is an SqlQuery.
        if (query instanceof SqlQuery) {
            ((SqlQuery) query).release();
        }
    }
}
