/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: it loads no ad and shows nothing. */
package fullscreen;

import android.app.Activity;

/** A full-screen ad. None is ever loaded, so none is shown. */
public abstract class FullScreenAd {

    public abstract void show(Activity activity);
}
