package app.window;

import android.util.Log;

/**
 * Failing verifier: once a check has failed, later checks are skipped and the value is withheld.
 * The mode says what reading it does: 1 (strict) throws, 2 (log) logs the failed check's message
 * and gives null, any other mode quietly gives null.
 */
public final class FailedVerifier extends Verifier {
    public final Object value;
    public final String message;
    public final VerifierFactory factory;
    public final int verificationMode;

    public FailedVerifier(Object value, String message, VerifierFactory factory, int verificationMode) {
        this.value = value;
        this.message = message;
        this.factory = factory;
        this.verificationMode = verificationMode;
    }

    @Override
    public final Object getValue() {
        String text = formatMessage(this.message, this.value);
        switch (this.verificationMode) {
            case 1:
                throw new IllegalStateException(text);
            case 2:
                Log.d("Verifier", text);
                return null;
            default:
                return null;
        }
    }

    @Override
    public final Verifier validate(String message, functions.Validator validator) {
        return this;
    }
}
