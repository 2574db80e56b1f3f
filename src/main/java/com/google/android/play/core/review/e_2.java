package com.google.android.play.core.review;

import android.content.Context;

import logging.PlayCoreLogger;
import reviewservice.ReviewServiceClient;

/**
 * The review service as the app's review prompt reads it: the client (null without the Play
 * Store app), the app's package name and the log of the review service.
 */
public final class e_2 {
    public static final PlayCoreLogger c = new PlayCoreLogger("ReviewService");

    public final ReviewServiceClient a;
    public final String b;

    public e_2(Context context) {
        this.b = context.getPackageName();
        this.a = ReviewServiceClient.create(context);
    }
}
