/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adrequest;

import android.os.Bundle;
import java.util.HashSet;

/** An ad request being built: the extras of each network adapter and the test devices. */
public final class AdRequestData {

    public final Bundle networkExtras = new Bundle();
    public final HashSet<String> testDevices = new HashSet<>();
}
