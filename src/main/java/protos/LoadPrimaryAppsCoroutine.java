package protos;

import com.google.protobuf.p_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A timed trace as the performance reports describe it: its name, a start count and a limit,
 * named counters, and the traces nested in it. SettingsBuilder fills one in.
 */
public final class LoadPrimaryAppsCoroutine extends p_2 {
    public String name = "";
    public long count;
    public long limit;
    public final LinkedHashMap<String, Long> counts = new LinkedHashMap<>();
    public final List<LoadPrimaryAppsCoroutine> nested = new ArrayList<>();

    public static void setNameValue(LoadPrimaryAppsCoroutine message, String name) {
        if (name == null) {
            throw new NullPointerException();
        }
        message.name = name;
    }

    public static void setCountValue(LoadPrimaryAppsCoroutine message, long count) {
        message.count = count;
    }

    public static void setLimitValue(LoadPrimaryAppsCoroutine message, long limit) {
        message.limit = limit;
    }

    public static Map<String, Long> getMutableCounts(LoadPrimaryAppsCoroutine message) {
        return message.counts;
    }

    /** Adds a trace nested in this one. */
    public static void mergeNested(LoadPrimaryAppsCoroutine message, LoadPrimaryAppsCoroutine nested) {
        if (nested == null) {
            throw new NullPointerException();
        }
        message.nested.add(nested);
    }
}
