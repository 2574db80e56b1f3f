/*
 * Applies one schema upgrade step to a SQLite database, chosen by an index stored at construction,
 * while the start and end versions go to the SchemaMigration base. migrate runs a fixed group of
 * SQL statements for that index: table creation, added columns, an index, or data copies.
 */
package app.work;

import migration.SchemaMigration;
import sqliteframework.SqlDatabase;

public final class WorkDatabaseMigration extends SchemaMigration {
    /**
     * Chooses the case in migrate and is separate from the start and end versions; for example,
     * the 3-to-4 step uses index 1.
     */
    public final int version;

    public WorkDatabaseMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    @Override
    public final void migrate(SqlDatabase database) {
        switch (this.version) {
            case 0:
                database.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // This copy must run before the drop below, because it reads every alarmInfo row
                // into SystemIdInfo with alarm_id renamed to system_id.
                database.execSql("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo");
                database.execSql("DROP TABLE IF EXISTS alarmInfo");

                // Adds a tag equal to each workspec's worker class name; OR IGNORE skips any row
                // that would break a constraint instead of aborting the step.
                database.execSql("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec");
                break;
            case 1:
                // Only rows with schedule_requested_at of -1, a nonzero interval_duration and a
                // state other than 2, 3 or 5 are set to 0.
                database.execSql("UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0");
                break;
            case 2:
                // The NOT NULL columns carry DEFAULT -1, so existing rows get -1 and the ALTER
                // succeeds on a table that already has rows.
                database.execSql("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
                database.execSql("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
                break;
            case 3:
                database.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                break;
            case 4:
                database.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)");
                break;
            case 5:
                database.execSql("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
                break;
            case 6:
                database.execSql("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
                break;


            case 7:
                break;

            case 8:
                // These CREATE TABLE statements lack IF NOT EXISTS, so they fail if the table is
                // already present.
                database.execSql("CREATE TABLE `Media` (`overlayId` INTEGER NOT NULL, `title` TEXT NOT NULL, `path` TEXT NOT NULL, `mid` INTEGER NOT NULL,  PRIMARY KEY(`mid`))");
                break;

            case 9:
                database.execSql("CREATE TABLE `SessionUrl` (`overlayId` INTEGER NOT NULL, `path` TEXT NOT NULL, `mid` INTEGER NOT NULL,  PRIMARY KEY(`mid`))");
                break;
            case 10:
                database.execSql("CREATE TABLE `Notification` (`packageName` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT, `postTime` INTEGER NOT NULL, `image` BLOB, `nid` INTEGER NOT NULL,  PRIMARY KEY(`nid`))");
                break;
            // Any index without a case, including negative ones, creates the Bookmark table.
            default:
                database.execSql("CREATE TABLE `Bookmark` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon` BLOB, `folderId` INTEGER NOT NULL DEFAULT -1, `bid` INTEGER NOT NULL, PRIMARY KEY(`bid`))");

        }
    }
}
