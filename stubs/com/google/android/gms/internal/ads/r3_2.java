/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.List;

/** Timed cues of the SDK's player: event times, and the cues at a time. */
public interface r3_2 {

    int d(long timeUs);

    long q(int index);

    int z();

    List t(long timeUs);

    int zza();
}
