/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;
import java.util.List;

/** Told the checksums of an installed package; the SDK has no use for them here. */
public class z8_2 implements PackageManager.OnChecksumsReadyListener {

    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
    }
}
