/* Stand-in for a Play services API-manager connection of the ads SDK's internals (obfuscated, no served name to map to): it is told the result of connecting and keeps nothing. */
package r9;

import com.google.android.gms.common.ConnectionResult;

public class l_2 {

    public ConnectionResult lastResult;

    public void m(ConnectionResult result) {
        lastResult = result;
    }
}
