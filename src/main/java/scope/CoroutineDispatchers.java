package scope;

/**
 * kotlinx.coroutines' GlobalScope under the name these callers launch their work in: see tf.l0_2.
 */
public final class CoroutineDispatchers extends tf.l0_2 {
    public static final CoroutineDispatchers INSTANCE = new CoroutineDispatchers();

    private CoroutineDispatchers() {
    }
}
