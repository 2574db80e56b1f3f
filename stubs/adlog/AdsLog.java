/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adlog;

public final class AdsLog {

    public static int level;

    private AdsLog() {
    }

    public static void setLevel(int value) {
        level = value;
    }
}
