/* Stand-in for the message parsing inside Google Play Billing (com.google.android.gms.internal.play_billing), which no registry serves: no billing message is ever parsed here. */
package com.google.android.gms.internal.play_billing;

import java.io.IOException;

/** A billing message could not be parsed. */
public class zzci extends IOException {

    public zzci(String message) {
        super(message);
    }

    public static zzci a() {
        return new zzci("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    public static zzci b() {
        return new zzci("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static zzci c() {
        return new zzci("Protocol message contained an invalid tag.");
    }

    public static zzci d() {
        return new zzci("Failed to parse the message.");
    }
}
