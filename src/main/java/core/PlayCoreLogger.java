package core;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A raw SQL query with no bound arguments, for the DAO methods that take any query; argCount is
 * the number of '?' placeholders the SQL holds (none are bound here).
 */
public final class PlayCoreLogger implements SupportSQLiteQuery {
    private final SimpleSQLiteQuery query;
    private final int argCount;

    public PlayCoreLogger(String sql, int argCount) {
        this.query = new SimpleSQLiteQuery(sql);
        this.argCount = argCount;
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return argCount;
    }
}
