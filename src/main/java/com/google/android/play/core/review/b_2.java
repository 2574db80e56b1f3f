package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.review.model.ReviewErrorCode;

import tasks.CompletableTask;
import tasks.ResultSource;

/**
 * The review manager the app's review prompt holds: it asks for the review data through its
 * service and starts the review flow with the real review manager.
 */
public final class b_2 implements ReviewManager {
    public final e_2 a;

    public b_2(e_2 service) {
        this.a = service;
    }

    @Override
    public CompletableTask<ReviewInfo> requestReviewFlow() {
        if (a.a == null) {
            return failed();
        }
        ResultSource source = new ResultSource();
        a.a.getHandler().post(new reviewservice.ReviewRunnable(a.a, source, source, new c_2(a, source, source)));
        return source.result;
    }

    @Override
    public CompletableTask<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        if (a.a == null) {
            return failed();
        }
        return new CompletableTask<>(a.a.manager.launchReviewFlow(activity, reviewInfo));
    }

    private static <T> CompletableTask<T> failed() {
        CompletableTask<T> task = new CompletableTask<>();
        task.setException(new ReviewException(ReviewErrorCode.PLAY_STORE_NOT_FOUND));
        return task;
    }
}
