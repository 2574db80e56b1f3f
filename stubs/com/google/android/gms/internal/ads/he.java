/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** The details part of an SDK message. */
public class he {

    public String name;
    public gd_2 detail;

    public static void y(he message, String value) {
        message.name = value;
    }

    public static void z(he message, gd_2 value) {
        message.detail = value;
    }
}
