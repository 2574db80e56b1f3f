/*
 * Passing-state Verifier that keeps the value, the mode and the factory; the constructor checks
 * the value for null and passes the mode to StringFormatter.validateMode.
 */
package app.window;

import checks.StringFormatter;

import functions.Validator;

import intrinsics.Intrinsics;

public final class SucceededVerifier extends Verifier {
    public final Object value;
    public final VerifierFactory factory;
    public final int verificationMode;

    public SucceededVerifier(Object value, int verificationMode, VerifierFactory factory) {
        Intrinsics.checkNotNullParameter("value", value);
        StringFormatter.validateMode(verificationMode, "verificationMode");
        this.value = value;
        this.verificationMode = verificationMode;
        this.factory = factory;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Verifier validate(String message, Validator validator) {
        Object value2 = this.value;
        // Returns this same object when the validator yields true. Otherwise it returns a
        // FailedVerifier carrying the value, the message, the factory and the mode.
        return ((Boolean) validator.invoke(value2)).booleanValue() ? this : new FailedVerifier(value2, message, this.factory, this.verificationMode);
    }
}
