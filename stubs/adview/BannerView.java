/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adview;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner's view: it stays empty. */
public final class BannerView extends FrameLayout {

    public BannerView(Context context) {
        super(context);
    }
}
