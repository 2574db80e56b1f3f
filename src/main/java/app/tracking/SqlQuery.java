/*
 * Wraps a pooled RoomSQLiteQuery so that callers pass the argument count before the SQL. Every
 * SupportSQLiteQuery and SupportSQLiteProgram method passes straight to the wrapped query. Both
 * acquire and create take a query from Room's pool, and release gives it back.
 */
package app.tracking;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A pooled Room query taken with the argument count first, the order its callers use; hands on
 * to RoomSQLiteQuery.
 */
public final class SqlQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    public final RoomSQLiteQuery query;

    private SqlQuery(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static SqlQuery acquire(int argCount, String sql) {
        // RoomSQLiteQuery.acquire takes the SQL first and the count second, so the arguments swap
        // here; argCount is the number of ? placeholders, bound from index 1.
        return new SqlQuery(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public static SqlQuery create(int argCount, String sql) {
        return acquire(argCount, sql);
    }

    /**
     * Does the same as bindLong, for callers that use this name.
     */
    public void bindArgument(int index, long value) {
        query.bindLong(index, value);
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public void bindNull(int index) {
        query.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        query.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        query.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        query.clearBindings();
    }

    /**
     * Left empty, so closing keeps the pooled query; release must still be called to return it to
     * the pool.
     */
    @Override
    public void close() {
    }

    public void release() {
        query.release();
    }
}
