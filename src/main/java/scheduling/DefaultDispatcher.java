package scheduling;

/**
 * kotlinx.coroutines' default dispatcher under the type name these callers keep it in: see ag.d_2.
 */
public final class DefaultDispatcher extends ag.d_2 {
}
