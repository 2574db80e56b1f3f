package h8;

import android.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A node of a TTML subtitle document, as far as its subtitle reads it. A node holds no timed
 * content of its own, so it adds no event time, no image and no cue.
 */
public final class d_2 {

    /** The region the node is shown in. */
    public String h = "";

    /** Adds the node's event times to the set. */
    public void d(TreeSet<Long> times, boolean includeChildren) {
    }

    /** Adds the (region, image id) pairs shown at the time. */
    public void g(long timeUs, String regionId, List<Pair<String, String>> images) {
    }

    /** Adds the cue builders, by region, of the text shown at the time. */
    public void i(long timeUs, boolean descendsPNode, String regionId, TreeMap<String, Object> builders) {
    }

    /** Applies the styles and regions to the cue builders of the time. */
    public void h(long timeUs, Map<?, ?> styles, HashMap<?, ?> regions, String regionId, TreeMap<String, Object> builders) {
    }
}
