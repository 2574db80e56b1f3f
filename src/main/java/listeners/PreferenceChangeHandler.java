package listeners;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.overlay.support.RatingPrompt;
import realtime.RealtimeClient;

/**
 * Completion of a task, by kind. Kind 2, the in-app review request: a review flow that could be had is launched
 * on the activity; a failed request is reported as a review error. Kind 16, the remote-config realtime
 * connection (stand-in, as the remote config service is not had here): a failed connection is retried later, a
 * finished one needs nothing more.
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
        if (kind == 16) {
            if (!task.isSuccessful()) {
                ((RealtimeClient) first).retryLater();
            }
        } else if (task.isSuccessful()) {
            ((ReviewManager) first).launchReviewFlow((Activity) second, (ReviewInfo) task.getResult());
        } else {
            RatingPrompt.INSTANCE.onReviewError(task.getException());
        }
    }
}
