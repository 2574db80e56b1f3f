/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/** A client of the ads service for one ad unit. */
public class jk {

    public final Context context;
    public final String adUnit;

    public jk(Context context, VersionInfoParcel versionInfo, String adUnit, wh0 reporter) {
        this.context = context;
        this.adUnit = adUnit;
    }
}
