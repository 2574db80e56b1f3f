package app.apiclient;

import app.media2.PlayerController;

import java.util.Set;

/**
 * A sign-in in progress for an API client: the callbacks told of the result, the scopes asked for
 * and the sign-in client to disconnect once done.
 */
public final class SignInHandler {

    public PlayerController callbacks;
    public Set scopes;
    public SignInClient signInClient;

    /** The client that signs the user in. */
    public interface SignInClient {
        void disconnect();
    }
}
