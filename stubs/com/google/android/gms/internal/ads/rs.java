/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;

/** The web view of an ad. No ad is shown, so none is ever made. */
public abstract class rs extends WebView implements oj {

    protected rs(Context context) {
        super(context);
    }
}
