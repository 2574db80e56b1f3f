package backends;

/**
 * Stand-in for the data-transport backend registry (not served here): none is registered, so
 * every event is refused.
 */
public class BackendLookup {
    public Backend get(String name) {
        return null;
    }
}
