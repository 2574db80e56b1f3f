/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package app.adoverlay;

import android.app.Activity;

/** The activity that shows a full-screen ad. */
public final class AdOverlayController {

    public Activity activity;
}
