package runtime;

/**
 * Kotlin's Lambda base (kotlin.jvm.internal.Lambda, which gives a function object its arity) under the name
 * these callers extend.
 */
public abstract class Lambda extends kotlin.jvm.internal.Lambda {

    public Lambda(int arity) {
        super(arity);
    }
}
