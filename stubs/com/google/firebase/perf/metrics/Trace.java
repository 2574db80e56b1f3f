package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Firebase Performance trace (not served here): its name (I), counters (J),
 * subtraces (M), sessions (L), attributes and start and end times (P, Q). Nothing is sent.
 */
public final class Trace {
    public final String I;
    public final Map<String, Counter> J = new HashMap<>();
    public final List<Object> L = new ArrayList<>();
    public final List<Trace> M = new ArrayList<>();
    public final Map<String, String> attributes = new HashMap<>();
    public Timer P;
    public Timer Q;

    public Trace(String name) {
        this.I = name;
    }
}
