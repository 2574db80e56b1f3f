package crashlytics;

import org.json.JSONObject;

/**
 * Stand-in for the JSON object Crashlytics writes user metadata with (not served here).
 */
public class MetadataJson extends JSONObject {
}
