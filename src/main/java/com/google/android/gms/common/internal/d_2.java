package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * Play services' BaseOnConnectionFailedListener under the short name its implementers use:
 * f receives the result of a failed connection.
 */
public interface d_2 extends BaseGmsClient.BaseOnConnectionFailedListener {

    void f(ConnectionResult result);

    @Override
    default void onConnectionFailed(ConnectionResult result) {
        f(result);
    }
}
