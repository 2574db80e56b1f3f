/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

/** Tags the URL of a click; with no ad there is nothing to add, so the URL stays as it is. */
public class kg0 {

    public Uri a(Uri uri, Context context, WebView webView, Object view) throws zzavb {
        return uri;
    }
}
