/*
 * Returns a MeasurementManagerImpl wrapping a MeasurementService only when the SDK is 30 or higher
 * and the version read from info is at least 5; otherwise it returns null, which callers must
 * handle. Subclasses supply status and trigger registration as ListenableFutures.
 */
package measurement;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import a2.b_2;
import attribution.MeasurementService;
import lf.g_2;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class MeasurementManager {
    public static final MeasurementManagerImpl getMeasurementManager(Context context) {
        g_2.e("context", context);
        int sdkVersion = Build.VERSION.SDK_INT;
        MeasurementService measService = null;
        b_2 info = b_2.a;
        if (sdkVersion >= 30) {
            info.a();
        }
        // Below SDK 30 the version counts as 0, which always leads to the null result.
        int version = sdkVersion >= 30 ? info.a() : 0;
        // The measurement service is only available from extension version 5 on.
        if (version >= 5) {
            measService = new MeasurementService(context);
        }
        return measService != null ? new MeasurementManagerImpl(measService) : null;
    }

    public abstract ListenableFuture getMeasurementStatus();

    public abstract ListenableFuture registerTrigger(Uri trigger);
}
