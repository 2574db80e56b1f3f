/* Stand-in for the Firebase Analytics connector, which no registry serves: no listener can be registered, so it answers null and the caller keeps its placeholders. */
package connector;

import com.google.android.gms.internal.measurement.q4_2;

import md.AppServiceProvider;

public final class ConnectorImpl implements Connector {

    public AppServiceProvider registerListener(String origin, q4_2 config) {
        return null;
    }
}
