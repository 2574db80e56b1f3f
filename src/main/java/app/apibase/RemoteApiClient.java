package app.apibase;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/**
 * A client of a Play services API: it may need the user signed in, asks the broker for its remote
 * service with an account accessor and the scopes, and can be disconnected with a reason.
 */
public interface RemoteApiClient {

    boolean requiresSignIn();

    void getRemoteService(IAccountAccessor accountAccessor, Set scopes);

    Set requiredScopes();

    void disconnect(String reason);
}
