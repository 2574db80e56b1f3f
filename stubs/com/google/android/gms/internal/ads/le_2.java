/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** An SDK message: settings, details and an id. */
public class le_2 {

    public rc_2 settings = new rc_2();
    public he details = new he();
    public String id;

    public m11 H() {
        return new qc_2(settings);
    }

    public m11 I() {
        return new ge(details);
    }

    public static void A(le_2 message, rc_2 value) {
        message.settings = value;
    }

    public static void C(le_2 message, he value) {
        message.details = value;
    }

    public static void F(le_2 message, String value) {
        message.id = value;
    }
}
