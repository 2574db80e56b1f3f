// Stands in for the work library's stored work description (its internals, merged into the app's
// TaskRunnable3 and WorkSpecDao): its id and its state code (2 is running).
package app.sessions;

public class WorkSpec {
    public String id;
    public int state;
}
