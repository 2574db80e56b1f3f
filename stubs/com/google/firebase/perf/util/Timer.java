package com.google.firebase.perf.util;

import android.os.SystemClock;

/**
 * Stand-in for Firebase Performance's timer (not served here): a wall-clock time in microseconds
 * (x) and the matching elapsed-realtime reading in microseconds (y).
 */
public final class Timer {
    public final long x;
    public final long y;

    public Timer() {
        this(System.currentTimeMillis() * 1000L, SystemClock.elapsedRealtimeNanos() / 1000L);
    }

    public Timer(long wallMicros, long elapsedMicros) {
        this.x = wallMicros;
        this.y = elapsedMicros;
    }

    /** Microseconds from this time to end. */
    public long b(Timer end) {
        return end.y - y;
    }
}
