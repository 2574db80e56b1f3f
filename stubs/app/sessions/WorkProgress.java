// Stands in for the work library's stored progress row (its internals, merged into the app's
// TaskRunnable3): the work's id and its progress data.
package app.sessions;

public class WorkProgress {
    public final String workSpecId;
    public final Object progress;

    public WorkProgress(String workSpecId, Object progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
