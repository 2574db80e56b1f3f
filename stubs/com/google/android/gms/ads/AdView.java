/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: it loads no ad and shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
