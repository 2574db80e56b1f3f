package app.coroutines;

/**
 * kotlinx.coroutines' GlobalScope under the name these callers launch their work in: see tf.l0_2.
 */
public final class AppScope extends tf.l0_2 {
    public static final AppScope INSTANCE = new AppScope();

    private AppScope() {
    }
}
