/* Stand-in for Crashlytics' in-memory custom keys (the Crashlytics SDK is not served here): the keys are kept and never sent. */
package app.metadata;

import java.util.HashMap;
import java.util.Map;

/** The custom keys of the session, by name. */
public class KeyValueStore {
    public final Map<String, String> entries = new HashMap<>();
}
