/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A log message of the SDK about its own failures; it is built and then sent nowhere. */
public final class x7 {

    public String packageName;
    public long timestamp;
    public int mode;
    public String stackTrace;
    public String exceptionName;
    public String log;
    public String hint;

    public static m11 y() {
        return new m11(new x7());
    }

    public static void z(x7 message, String value) {
        message.packageName = value;
    }

    public static void D(x7 message, long value) {
        message.timestamp = value;
    }

    public static void F(x7 message, int value) {
        message.mode = value;
    }

    public static void E(x7 message, String value) {
        message.stackTrace = value;
    }

    public static void C(x7 message, String value) {
        message.exceptionName = value;
    }

    public static void A(x7 message, String value) {
        message.log = value;
    }

    public static void B(x7 message, String value) {
        message.hint = value;
    }
}
