/* Stand-in for the ads attribution measurement API of the Google Mobile Ads stack, which no registry serves here: it measures nothing. */
package attribution;

import android.content.Context;

/** The device's attribution measurement service, as the measurement manager calls it. */
public final class MeasurementService {

    public final Context context;

    public MeasurementService(Context context) {
        this.context = context;
    }
}
