package tf;

import ag.d_2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines' Dispatchers under the names the app reads: a is Default, b is IO.
 */
public final class c0_2 {
    public static final d_2 a = new d_2();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private c0_2() {
    }
}
