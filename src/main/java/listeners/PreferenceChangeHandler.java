package listeners;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.overlay.support.RatingPrompt;

/**
 * Completion of the in-app review request (kind 2): a review flow that could be had is launched
 * on the activity; a failed request is reported as a review error.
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
        if (task.isSuccessful()) {
            ((ReviewManager) first).launchReviewFlow((Activity) second, (ReviewInfo) task.getResult());
        } else {
            RatingPrompt.INSTANCE.onReviewError(task.getException());
        }
    }
}
