/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import adview.BannerView;

/** Makes the view of a banner ad. */
public interface dr0 {

    BannerView zza_3();
}
