package collections;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked media paths as a list of their own, for the caller to walk.
 */
public final class MediaUtils {

    private MediaUtils() {
    }

    public static ArrayList<String> getPaths(List<String> selected) {
        return new ArrayList<>(selected);
    }
}
