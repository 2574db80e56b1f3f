package crash;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Crashlytics task helper (not served here): waits up to four seconds for a
 * task off the main thread; on the main thread it does not wait.
 */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static Object await(Object task) throws Exception {
        if (!(task instanceof Task) || Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }
        return Tasks.await((Task<?>) task, 4, TimeUnit.SECONDS);
    }
}
