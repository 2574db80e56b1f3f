package reviewservice;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * The connection to the Play Store's review service: the real review manager, and the handler
 * its requests are started on. There is none when the Play Store app is missing.
 */
public final class ReviewServiceClient {
    public final ReviewManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ReviewServiceClient(ReviewManager manager) {
        this.manager = manager;
    }

    /** Null when the Play Store app is not installed. */
    public static ReviewServiceClient create(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return new ReviewServiceClient(ReviewManagerFactory.create(context));
    }

    public Handler getHandler() {
        return handler;
    }
}
