/*
 * Base for verifiers that wrap a value and return a verifier from validate, plus two static
 * helpers: formatMessage, which builds a message, and parseVersion, which turns a string into a
 * Version or null.
 */
package app.window;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import functions.Validator;

import intrinsics.Intrinsics;

import text.StringUtils;

public abstract class Verifier {

    /**
     * Appends " value: " and the value, so ("bad", 3) gives "bad value: 3".
     */
    public static String formatMessage(String message, Object value) {
        Intrinsics.checkNotNullParameter("value", value);
        return message + " value: " + value;
    }

    // Parses "major.minor.patch" with an optional "-description" suffix
    public static Version parseVersion(String versionString) {
        if (versionString != null && !StringUtils.isBlank(versionString)) {
            // All three numeric parts are required, so "1.2.3-beta" gives Version(1, 2, 3,
            // "beta"), "1.2.3" gives description "", and "1.2" or " 1.2.3" fail the match and
            // return null.
            Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(versionString);
            if (!matcher.matches()) {
                return null;
            }
            // A digit run too large for an int, such as "99999999999", makes Integer.parseInt
            // throw NumberFormatException instead of returning null.
            Integer major = matcher.group(1) == null ? null : Integer.parseInt(matcher.group(1));
            if (major == null) {
                return null;
            }
            int major2 = major;
            Integer minor = matcher.group(2) == null ? null : Integer.parseInt(matcher.group(2));
            if (minor == null) {
                return null;
            }
            int minor2 = minor;
            Integer patch = matcher.group(3) == null ? null : Integer.parseInt(matcher.group(3));
            if (patch == null) {
                return null;
            }
            int patch2 = patch;
            String description = matcher.group(4) != null ? matcher.group(4) : "";
            Intrinsics.checkNotNullExpressionValue("description", description);
            return new Version(major2, minor2, patch2, description);
        }
        return null;
    }

    public abstract Object getValue();

    public abstract Verifier validate(String message, Validator validator);
}
