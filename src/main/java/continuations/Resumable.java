package continuations;

/**
 * Kotlin's Continuation under the name these callers type a completion with: see cf.f_2.
 */
public interface Resumable extends cf.f_2 {
}
