package lang;

/**
 * Kotlin's Lambda base (kotlin.jvm.internal.Lambda) under the name these callers cast to: see runtime.Lambda.
 */
public abstract class LambdaBase extends runtime.Lambda {

    public LambdaBase(int arity) {
        super(arity);
    }
}
