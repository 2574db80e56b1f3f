package perfproto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the builder of Firebase Performance's trace message (not served here).
 */
public class TraceMetricBuilder {
    public final TraceMetricProto instance = new TraceMetricProto();
    public String name;
    public long clientStartTime;
    public long duration;
    public final Map<String, Long> counters = new HashMap<>();
    public final List<TraceMetricProto> subtraces = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    public void setClientStartTime(long time) {
        this.clientStartTime = time;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void putCounter(String name, long count) {
        counters.put(name, count);
    }

    public void addSubtrace(TraceMetricProto subtrace) {
        subtraces.add(subtrace);
    }

    /** The message is built in place, so there is nothing to copy. */
    public void copyOnWrite() {
    }

    public Object build() {
        return instance;
    }
}
