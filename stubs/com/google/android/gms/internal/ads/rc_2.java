/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** The settings part of an SDK message. */
public class rc_2 {

    public Object value;

    public static void y(rc_2 message, pc_2 value) {
        message.value = value;
    }
}
