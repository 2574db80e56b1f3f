/*
 * Created by b_2's requestReviewFlow together with the source whose result that call returns; once
 * the service's request completes, onComplete settles that source.
 */
package com.google.android.play.core.review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.model.ReviewErrorCode;

import tasks.ResultSource;

/**
 * Hands the review service's answer (the review data, or the failure) on to the source.
 */
public final class c_2 implements OnCompleteListener<ReviewInfo> {
    private final e_2 service;
    private final ResultSource source;

    public c_2(e_2 service, ResultSource source, ResultSource sink) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            e_2.c.info("onGetLaunchReviewFlowInfo(%s)", service.b);
            source.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task that carries no exception still fails the source, with an
            // internal-error ReviewException, so the source is settled either way.
            source.trySetException(exception != null ? exception : new ReviewException(ReviewErrorCode.INTERNAL_ERROR));
        }
    }
}
