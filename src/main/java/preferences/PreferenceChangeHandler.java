package preferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import realtime.RealtimeClient;

/**
 * Completion of the remote-config realtime connection task (kind 16; stand-in, as the remote
 * config service is not had here): a failed connection is retried later, a finished one needs
 * nothing more.
 */
public final class PreferenceChangeHandler implements OnCompleteListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public PreferenceChangeHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            ((RealtimeClient) first).retryLater();
        }
    }
}
