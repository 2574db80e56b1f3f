package perfproto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Performance's trace message (not served here): the values a trace is
 * turned into; it is never sent.
 */
public class TraceMetricProto {
    public final Map<String, String> customAttributes = new HashMap<>();
    public final List<Object> perfSessions = new ArrayList<>();

    public static TraceMetricBuilder newBuilder() {
        return new TraceMetricBuilder();
    }

    public static Map<String, String> customAttributes(TraceMetricProto proto) {
        return proto.customAttributes;
    }

    public static void addAllPerfSessions(TraceMetricProto proto, List<?> sessions) {
        proto.perfSessions.addAll(sessions);
    }
}
