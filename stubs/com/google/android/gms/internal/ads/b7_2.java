/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The SDK's network log; a says whether it is on. */
public final class b7_2 {

    public static boolean a = Log.isLoggable("Volley", Log.VERBOSE);

    private b7_2() {
    }

    public static void a(String format, Object... args) {
        Log.e("Volley", String.format(format, args));
    }

    public static void b(String format, Object... args) {
        Log.d("Volley", String.format(format, args));
    }

    public static void c(String format, Object... args) {
        Log.v("Volley", String.format(format, args));
    }
}
