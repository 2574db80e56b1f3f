/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Audio attributes of the SDK's player; a() gives the platform's. */
public class i80 {

    /** y holds the platform AudioAttributes. */
    public static final class Platform {
        public final Object y;

        public Platform(Object y) {
            this.y = y;
        }
    }

    public final Platform platform;

    public i80(Object audioAttributes) {
        this.platform = new Platform(audioAttributes);
    }

    public Platform a() {
        return platform;
    }
}
