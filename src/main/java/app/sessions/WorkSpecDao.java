package app.sessions;

/**
 * The work database's table of work specs, looked up by the work's id: getWorkSpec for the progress
 * code, j for the constraint tracker. Each returns null when no work has that id.
 */
public interface WorkSpecDao {

    WorkSpec getWorkSpec(String id);

    j3.i_2 j(String id);
}
