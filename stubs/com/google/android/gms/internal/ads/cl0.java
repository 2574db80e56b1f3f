/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * The client of the SDK's attestation service. The service is not there, so connecting fails at
 * once and the listener is told so.
 */
public class cl0 {

    private final Object failedListener;

    public cl0(int version, Context context, Looper looper, Object callbacks, Object failedListener) {
        this.failedListener = failedListener;
    }

    public void checkAvailabilityAndConnect() {
        if (failedListener instanceof BaseGmsClient.BaseOnConnectionFailedListener) {
            ((BaseGmsClient.BaseOnConnectionFailedListener) failedListener)
                    .onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        }
    }

    public Object getService() {
        throw new IllegalStateException("Not connected");
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public void disconnect() {
    }
}
