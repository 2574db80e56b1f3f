package reviewservice;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.play.core.review.ReviewInfo;

import tasks.ResultSource;

/**
 * Asks the review service for the data the review flow needs; callback hands the answer on to
 * the source.
 */
public final class ReviewRunnable implements Runnable {
    private final ReviewServiceClient client;
    private final ResultSource source;
    private final OnCompleteListener<ReviewInfo> callback;

    public ReviewRunnable(ReviewServiceClient client, ResultSource source, ResultSource sink, OnCompleteListener<ReviewInfo> callback) {
        this.client = client;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            client.manager.requestReviewFlow().addOnCompleteListener(callback);
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
    }
}
