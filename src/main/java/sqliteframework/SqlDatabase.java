package sqliteframework;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database a migration runs on, with the statement call its migrations make; hands on to
 * SupportSQLiteDatabase.
 */
public final class SqlDatabase {
    public final SupportSQLiteDatabase database;

    public SqlDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void execSql(String sql) {
        database.execSQL(sql);
    }
}
