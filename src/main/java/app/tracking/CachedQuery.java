/*
 * Hands out prepared statements for getSql() on a TrackingDatabase, reusing one shared statement
 * whenever it is free. acquire claims the shared one by flipping inUse from false to true, or else
 * prepares a new statement on the database's connection. release clears inUse only when it is
 * given that shared instance. copyRow and setsEqual are helpers over the abstract accessors and
 * plain sets.
 */
package app.tracking;

import androidx.lifecycle.l0_2;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import statement.SqlStatement;

/**
 * Shares one lazily prepared statement among callers of {@link #acquire()}; a caller that
 * finds it in use gets a freshly prepared one. Also declares abstract map-style accessors
 * used by {@link #copyRow(int, Object[])}.
 */
public abstract class CachedQuery {

    /**
     * These are typed Object, but acquire and release cast them to TrackingDatabase, ye.g_2 and
     * AtomicBoolean, so any other value fails there with ClassCastException.
     */
    public Object database;
    public Object statementHolder;
    public Object inUse;

    public abstract Map getColumnMap();
    public abstract int getColumnCount();
    public abstract void clearRow(int row);
    public abstract void clearBindings();

    public abstract Object replaceValue(int index, Object value);
    public abstract Object getValue(int row, int column);

    public abstract String getSql();

    public abstract int findIndex(Object value);
    public abstract int findLastIndex(Object value);

    public abstract void putValue(Object value, Object key);

    /**
     * Creates a cached query.
     *
     * @param database The database to query.
     */
    public CachedQuery(TrackingDatabase database) {
        lf.g_2.e("database", database);
        this.database = database;
        this.inUse = new AtomicBoolean(false);
        l0_2 statementSupplier = new l0_2(this, 4);
        this.statementHolder = new ye.g_2(statementSupplier);
    }

    /**
     * Acquire a statement.
     *
     * The caller becomes responsible for releasing the acquired statement using
     * {@link #release(SqlStatement)}.
     *
     * @return the statement
     */
    public SqlStatement acquire() {
        TrackingDatabase database = (TrackingDatabase) this.database;
        database.assertNotMainThread();
        SqlStatement statement;
        AtomicBoolean inUse = (AtomicBoolean) this.inUse;
        // The atomic swap lets exactly one caller hold the shared statement; a concurrent caller
        // sees true and falls through to preparing its own.
        if (inUse.compareAndSet(false, true)) {
            statement = (SqlStatement) ((ye.g_2) this.statementHolder).a();
        } else {
            String sql = getSql();
            database.getClass();
            database.assertNotMainThread();
            database.assertNotSuspendingTransaction();
            // This statement belongs to the caller alone; passing it to release leaves inUse
            // unchanged.
            statement = database.getOpenHelper().getConnection().prepare(sql);
        }
        return statement;
    }

    public void release(SqlStatement statement) {
        lf.g_2.e("statement", statement);
        if (statement == (SqlStatement) ((ye.g_2) statementHolder).a()) {
            ((AtomicBoolean) inUse).set(false);
        }
    }

    public Object[] copyRow(int row, Object[] values) {
        int columnCount = getColumnCount();
        Object[] result;
        // Example: with three columns, a two-slot array is replaced by a new three-slot array of
        // the same component type. A five-slot array is reused: slots 0 to 2 are filled, slot 3
        // gets null and slot 4 is left as it was.
        if (values.length < columnCount) {
            result = (Object[]) Array.newInstance(values.getClass().getComponentType(), columnCount);
        } else {
            result = values;
        }
        for (int i = 0; i < columnCount; i++) {
            Object value = getValue(i, row);
            result[i] = value;
        }
        if (result.length > columnCount) {
            result[columnCount] = null;
        }
        return result;
    }

    public static boolean setsEqual(Set set, Object another) {
        if (set == another) {
            return true;
        } else {
            boolean isSet = another instanceof Set;
            boolean result;
            if (isSet) {
                Set otherSet = (Set) another;
                try {
                    // Equal sizes plus containsAll are enough for sets, since they hold no
                    // duplicates. A set that rejects null or foreign element types throws here,
                    // which counts as unequal.
                    result = set.size() == otherSet.size() && set.containsAll(otherSet);
                } catch (NullPointerException | ClassCastException e) {
                    result = false;
                }
            } else {
                result = false;
            }
            return result;
        }
    }

    /**
     * Leaves database, statementHolder and inUse null until they are assigned, yet acquire and
     * release dereference them.
     */
    public CachedQuery() {
    }
}
