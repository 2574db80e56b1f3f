/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad and shows nothing. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Where the ads SDK reports its own failures: here, to the log. */
public class nn {

    private static final nn INSTANCE = new nn();

    /** A receiver role: N the audio attributes, M the routed device. */
    public Object N;
    public Object M;

    /** Takes new audio capabilities; the SDK's player is not running. */
    public void i(Object capabilities) {
    }

    /** Runs a call on the Play Store's overlay service: there is none. */
    public void l(Runnable call) {
    }

    public static nn a(Context context) {
        return INSTANCE;
    }

    public void b(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
