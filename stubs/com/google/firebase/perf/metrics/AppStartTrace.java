package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

/**
 * Stand-in for Firebase Performance's app start trace (not served here). It records nothing:
 * its metric sink y drops every metric.
 */
public final class AppStartTrace {
    /** The time the class was loaded, the earliest the trace could know of. */
    public static final Timer a0 = new Timer();

    public final MetricSink y = new MetricSink();
    public Timer N;
    public boolean W;

    /** Drops the metrics it is given. */
    public static final class MetricSink {
        public void c(Object metric, Object processState) {
        }
    }
}
