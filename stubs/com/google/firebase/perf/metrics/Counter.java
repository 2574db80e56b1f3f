package com.google.firebase.perf.metrics;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for a Firebase Performance trace counter (not served here): a name (x) and its count
 * (y).
 */
public final class Counter {
    public final String x;
    public final AtomicLong y = new AtomicLong();

    public Counter(String name) {
        this.x = name;
    }
}
