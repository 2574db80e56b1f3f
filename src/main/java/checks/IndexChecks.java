package checks;

import com.google.common.base.Preconditions;

/**
 * Guava's checkPositionIndex under the name these callers use.
 */
public final class IndexChecks {

    private IndexChecks() {
    }

    public static int checkPosition(int index, int size) {
        return Preconditions.checkPositionIndex(index, size);
    }
}
