package apimanager;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A pending Play services connection and whom to tell when it fails.
 */
public class ConnectionTask {
    public GoogleApiClient.OnConnectionFailedListener connectionHandler;
}
