/*
 * Fills two maps, keyed by the same ReviewErrorCode values, once when the class loads. Lookups of
 * any unlisted code return null from both maps.
 */
package reviewerrors;

import com.google.android.play.core.review.model.ReviewErrorCode;

import java.util.HashMap;

/**
 * For each in-app review error code, a plain message and the name of the matching
 * ReviewErrorCode constant.
 */
public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> names = new HashMap<>();

    static {
        put(ReviewErrorCode.PLAY_STORE_NOT_FOUND, "PLAY_STORE_NOT_FOUND", "The Play Store app is missing or is not the official one.");
        put(ReviewErrorCode.INVALID_REQUEST, "INVALID_REQUEST", "The request is not valid.");
        put(ReviewErrorCode.INTERNAL_ERROR, "INTERNAL_ERROR", "The review flow failed inside the Play Store.");
    }

    private ReviewErrorCodes() {
    }

    /**
     * Writes both maps together, so every code that has a message also has a name.
     */
    private static void put(int code, String name, String message) {
        messages.put(code, message);
        names.put(code, name);
    }
}
