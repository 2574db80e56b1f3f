package protos;

/**
 * Stand-in for the builder of a Firebase Performance metric (not served here).
 */
public class PerfMetricBuilder {
    public Object build() {
        return new PerfMetric();
    }
}
