package ze;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists from arrays.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A list of the elements, in order; later changes to the array do not reach it. */
    public static List listOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }
}
