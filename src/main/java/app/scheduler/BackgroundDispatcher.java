package app.scheduler;

/**
 * kotlinx.coroutines' default dispatcher under the type name these callers keep it in: see ag.d_2.
 */
public final class BackgroundDispatcher extends ag.d_2 {
}
