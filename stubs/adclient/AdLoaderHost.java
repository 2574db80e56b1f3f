/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adclient;

import android.content.Context;
import android.os.Bundle;

/** Loads ads for a context; nothing is loaded, so each answer holds no view. */
public final class AdLoaderHost {

    /** What a load answers: the view of the ad, none here. */
    public static final class LoadResult {
        public final ViewHolder view = new ViewHolder();
    }

    public static final class ViewHolder {
        public Object zzb() {
            return null;
        }
    }

    public Context context;

    public LoadResult loadAd(Context context, Object size, String format, Object adUnit, Object request,
            int flags, Object listener, Bundle extras, Object options) {
        return new LoadResult();
    }
}
