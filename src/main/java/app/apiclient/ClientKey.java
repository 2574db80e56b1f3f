package app.apiclient;

/**
 * The key an API client is registered under with the client manager.
 */
public final class ClientKey {
}
