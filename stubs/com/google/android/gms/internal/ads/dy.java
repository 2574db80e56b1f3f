/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.view.View;

/** Builds the parts of an SDK ad. */
public interface dy {

    dy c(hf0 part);

    dy f(we0 part);

    hu zzh();

    void e(View view);

    void zzb();
}
