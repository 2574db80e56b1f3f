/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: it loads no ad and shows nothing. */
package com.google.android.gms.ads;

/** An ad request; it carries nothing, since no ad is ever fetched. */
public final class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
