package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a Google Analytics "log event" task (not served here); it is never run.
 */
public final class t1_2 {
    public t1_2(g1_2 client, String origin, String appId, String name, Bundle params, boolean fromApp, boolean interceptable) {
    }
}
