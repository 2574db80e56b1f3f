package apimanager;

import apiclient.ApiClient;

/**
 * The connection of one Play services API client; process runs the calls queued on it. No
 * Play services API is connected in this app, so there is never a queue to run.
 */
public class ClientConnection {
    public ApiClient client;

    public void process() {
    }
}
