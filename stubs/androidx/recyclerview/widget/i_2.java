/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package androidx.recyclerview.widget;

import com.google.android.gms.internal.ads.l50;

/** Adds a named duration to a timing record of the SDK; nothing is recorded here. */
public final class i_2 {

    private i_2() {
    }

    public static void Q(l50 record, String name, long durationMs) {
    }
}
