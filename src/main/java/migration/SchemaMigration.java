/*
 * Room calls the final migrate with its SupportSQLiteDatabase. That method wraps the database in a
 * new SqlDatabase and passes it to the abstract migrate, so subclasses only ever work with the
 * wrapper.
 */
package migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import sqliteframework.SqlDatabase;

/**
 * A Room migration whose body works on the SqlDatabase handle.
 */
public abstract class SchemaMigration extends Migration {

    public SchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void migrate(SqlDatabase database);

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        migrate(new SqlDatabase(database));
    }
}
