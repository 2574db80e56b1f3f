package app.apiclient;

import com.google.android.gms.common.ConnectionResult;

/**
 * One API client's connection, as the client manager keeps it; told when connecting failed.
 */
public interface ClientConnection {

    void handleFailure(ConnectionResult result, Exception error);
}
