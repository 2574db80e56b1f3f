package com.google.firebase.sessions;

import app.ads.loader.BaseMenuBinding;

/**
 * Stand-in for Firebase Sessions' component registrar (not served here). It builds no component:
 * no session data is gathered or sent.
 */
public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object a(BaseMenuBinding container) {
        return null;
    }

    public static Object b(BaseMenuBinding container) {
        return null;
    }

    public static Object c(BaseMenuBinding container) {
        return null;
    }

    public static Object d(BaseMenuBinding container) {
        return null;
    }

    public static Object e(BaseMenuBinding container) {
        return null;
    }

    public static Object f(BaseMenuBinding container) {
        return null;
    }
}
