package com.google.firebase.perf.session;

import java.util.List;

/**
 * Stand-in for a Firebase Performance session (not served here). No session data is gathered, so
 * a list of sessions gives no session records.
 */
public final class PerfSession {
    public static Object[] b(List<PerfSession> sessions) {
        return null;
    }
}
