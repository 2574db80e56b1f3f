/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adclient;

import com.google.android.gms.internal.ads.hj;

/** An initialization that could not run: its listener is told it is complete, with no adapters. */
public final class InitializationFailure {

    public final hj statusListener;

    public InitializationFailure(hj statusListener) {
        this.statusListener = statusListener;
    }
}
