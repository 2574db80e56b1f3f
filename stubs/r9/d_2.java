/* Stand-in for the Play services API manager of the ads SDK's internals (obfuscated, no served name to map to): its handler (R) and its connections by key (O), of which there are none. */
package r9;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class d_2 {

    public final Handler R = new Handler(Looper.getMainLooper());

    public final Map O = new ConcurrentHashMap();
}
