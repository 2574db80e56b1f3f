package af;

/**
 * The common base of the placeholder views; it adds nothing of its own.
 */
public abstract class f_2 {
}
