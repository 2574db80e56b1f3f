package com.google.firebase.perf.session;

import android.content.Context;

/**
 * Stand-in for Firebase Performance's session manager (not served here); it keeps no sessions.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** Would log the session's system info; nothing is gathered here. */
    public static void b(SessionManager manager, Context context, PerfSession session) {
    }
}
