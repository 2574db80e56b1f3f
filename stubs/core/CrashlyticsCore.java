package core;

import com.google.android.gms.internal.ads.DataCollectionArbiter;
import com.ixvinix.overlay.OverlaysApp;

/**
 * Stand-in for the Crashlytics core (not served here): keeps the data-collection setting and
 * nothing else; no report leaves the device.
 */
public final class CrashlyticsCore {
    public final DataCollectionArbiter dataCollection;

    public CrashlyticsCore() {
        this.dataCollection = new DataCollectionArbiter(OverlaysApp.instance);
    }
}
