/*
 * Holds the schema upgrade steps as shared constants. Each one pairs a start and end schema
 * version with an index that WorkDatabaseMigration.migrate switches on to pick its SQL. The
 * indices run 0 to 6, and the version pairs 2 to 3, 5 to 6 and 9 to 11 have no step here.
 */
package app.work;

public abstract class Migrations {

    public static final WorkDatabaseMigration MIGRATION_1_2 = new WorkDatabaseMigration(1, 2, 0);
    public static final WorkDatabaseMigration MIGRATION_3_4 = new WorkDatabaseMigration(3, 4, 1);
    public static final WorkDatabaseMigration MIGRATION_4_5 = new WorkDatabaseMigration(4, 5, 2);
    public static final WorkDatabaseMigration MIGRATION_6_7 = new WorkDatabaseMigration(6, 7, 3);
    public static final WorkDatabaseMigration MIGRATION_7_8 = new WorkDatabaseMigration(7, 8, 4);
    public static final WorkDatabaseMigration MIGRATION_8_9 = new WorkDatabaseMigration(8, 9, 5);
    public static final WorkDatabaseMigration MIGRATION_11_12 = new WorkDatabaseMigration(11, 12, 6);
}
