package app.report;

import java.nio.charset.Charset;

/**
 * Stand-in for a Crashlytics crash report (not served here); reports are never written or sent.
 */
public class CrashReport {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
