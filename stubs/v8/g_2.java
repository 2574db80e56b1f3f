/* Stand-in for the Google Mobile Ads SDK's service registry (which no registry serves): B holds its parts; g reports an exception to the log only, and the others do nothing. */
package v8;

import android.util.Log;

public final class g_2 {

    public static final g_2 B = new g_2();

    public final Object e = new Object();

    public final Reporter g = new Reporter();

    public final Object j = new Object();

    /** Reports an exception with the place it happened. */
    public static final class Reporter {
        public void h(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }
}
