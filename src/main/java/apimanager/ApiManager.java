package apimanager;

/**
 * Keeps the connections of Play services API clients; none is made in this app.
 */
public class ApiManager {
}
