/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package app.adclient;

import android.content.Context;

/** Turns an ad request into the form the ads service reads. */
public final class AdRequestParcels {

    private AdRequestParcels() {
    }

    public static Object build(Context context, AdRequestSpec spec) {
        return spec;
    }
}
