// Neighbour of appcompat code merged into app.overlay.background.TaskRunnable (kinds 1 and 21, the
// serial executor of appcompat's delegate): a runs once a task has finished, and schedules nothing
// here since nothing queues on it.
package androidx.appcompat.app;

public class p_2 {
    public void a() {
    }
}
