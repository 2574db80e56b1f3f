/*
 * Static helpers that create or configure Android request builders and set handwriting options on
 * text views; they keep no state, so they can be called in any order.
 */
package app.overlay.background;

import android.adservices.measurement.DeletionRequest;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public abstract class SdkRequestHelpers {
    public static void newDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static android.adservices.topics.GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new android.adservices.topics.GetTopicsRequest.Builder();
    }

    /**
     * Returns the same builder after setting its ads SDK name to a fixed package string, so the
     * call can be chained.
     */
    public static android.adservices.topics.GetTopicsRequest.Builder withAdsSdkName(android.adservices.topics.GetTopicsRequest.Builder builder) {
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }

    public static void noOpFirst() {
    }

    public static void noOpSecond() {
    }

    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    /**
     * Only the left and right offsets come from the arguments f and f2; the top and bottom offsets
     * are always 0.
     */
    public static void setHandwritingOffsets(SearchBar searchBar, float f, float f2) {
        searchBar.setHandwritingBoundsOffsets(f, 0.0f, f2, 0.0f);
    }
}
