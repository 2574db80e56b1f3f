package ba;

import com.google.android.gms.common.util.IOUtils;

import java.io.Closeable;

/**
 * Play services' IOUtils under its short name.
 */
public final class c_2 {

    private c_2() {
    }

    /** Closes the stream, ignoring a failure; null is allowed. */
    public static void d(Closeable closeable) {
        IOUtils.closeQuietly(closeable);
    }
}
