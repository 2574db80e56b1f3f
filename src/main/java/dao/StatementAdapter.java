/*
 * Supplies the SQL for Room's shared delete and update statements, one per kind.
 * SharedSQLiteStatement asks createQuery for the SQL when it compiles the statement, then lends it
 * out through acquire and takes it back through release, so one adapter serves repeated calls. The
 * kind is fixed at construction, so an instance always yields the same SQL.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared delete and update statements of the app database's DAOs, and of the work
 * database's progress DAO, in one class; kind picks the SQL. Statements with a ? take their
 * value from the caller's bind.
 */
public final class StatementAdapter extends SharedSQLiteStatement {
    /**
     * Kinds 1 and 2 belong to the work database and 10 to 19 to the app database; any other value
     * reaches the default branch.
     */
    public static final int WORK_PROGRESS_OF_SPEC = 1;
    public static final int ALL_WORK_PROGRESS = 2;
    public static final int NOTIFICATIONS_OF_PACKAGE = 10;
    public static final int ALL_NOTIFICATIONS = 11;
    public static final int CLEAR_TALLIES = 12;
    public static final int RESET_TALLIES = 13;
    public static final int MEDIA_OF_OVERLAY = 14;
    public static final int MEDIA_BY_ID = 15;
    public static final int PRUNE_NOTIFICATIONS = 16;
    public static final int PRUNE_CLIPBOARD = 17;
    public static final int SESSION_OF_OVERLAY = 18;
    public static final int ALL_CLIPBOARD = 19;

    public final int kind;

    public StatementAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (this.kind) {
            case WORK_PROGRESS_OF_SPEC:
                // The single placeholder is index 1, which the caller binds before executing.
                return "DELETE from WorkProgress where work_spec_id=?";
            case ALL_WORK_PROGRESS:
                return "DELETE FROM WorkProgress";
            case NOTIFICATIONS_OF_PACKAGE:
                return "DELETE FROM Notification WHERE packageName = ?";
            case ALL_NOTIFICATIONS:
                return "DELETE FROM Notification";
            case CLEAR_TALLIES:
                // Removes the rows with overlayId -1, whereas RESET_TALLIES keeps those rows and
                // sets their count to 0.
                return "DELETE FROM Tally WHERE overlayId = -1";
            case RESET_TALLIES:
                return "UPDATE Tally SET count = 0 WHERE overlayId = -1";
            case MEDIA_OF_OVERLAY:
                return "DELETE FROM Media WHERE overlayId = ?";
            case MEDIA_BY_ID:
                return "DELETE FROM Media WHERE mid = ?";
            case PRUNE_NOTIFICATIONS:
                // Keeps the newest 500 notifications.
                return "DELETE FROM Notification WHERE nid NOT IN (SELECT nid FROM Notification ORDER BY nid DESC LIMIT 500)";
            // Rows are kept by text, so any row sharing its text with one of the 100 newest also
            // stays; cid orders first and copied second.
            case PRUNE_CLIPBOARD:
                // Keeps the newest 100 clipboard entries.
                return "DELETE FROM Clipboard WHERE text NOT IN (SELECT text FROM Clipboard ORDER BY cid DESC, copied DESC LIMIT 100)";
            case SESSION_OF_OVERLAY:
                return "DELETE FROM SessionUrl WHERE overlayId = ?";
            case ALL_CLIPBOARD:
                return "DELETE FROM Clipboard";
            // An unlisted kind fails here, when the statement is first compiled, not in the
            // constructor.
            default:
                throw new IllegalStateException("No statement for kind " + this.kind);
        }
    }
}
