/* Stand-in for the Google Mobile Ads SDK's internal logger, which no registry serves: messages go to the log only. */
package z8;

import android.util.Log;

public final class z_2 {

    private z_2() {
    }

    public static void l(String message) {
        Log.w("Ads", message);
    }

    /** Marks a failure of an ad request; nothing is recorded here. */
    public static void m() {
    }
}
