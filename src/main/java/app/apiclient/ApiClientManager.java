package app.apiclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the connection of each API client by its key.
 */
public final class ApiClientManager {

    public final Map<ClientKey, ClientConnection> clients = new ConcurrentHashMap<>();
}
