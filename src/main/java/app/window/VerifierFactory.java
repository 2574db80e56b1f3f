/*
 * Starts a verification chain: create null-checks the value, passes the mode to
 * StringFormatter.validateMode and wraps the value in a SucceededVerifier linked to the shared
 * INSTANCE.
 */
package app.window;

import checks.StringFormatter;

import intrinsics.Intrinsics;

public final class VerifierFactory {
    public static final VerifierFactory INSTANCE = new VerifierFactory();

    public static SucceededVerifier create(int verificationMode, Object value) {
        Intrinsics.checkNotNullParameter("<this>", value);
        StringFormatter.validateMode(verificationMode, "verificationMode");
        return new SucceededVerifier(value, verificationMode, INSTANCE);
    }
}
