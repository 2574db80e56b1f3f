package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance's URL connection instrumentation (not served here): the
 * connection is returned as it is, and nothing is measured.
 */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
