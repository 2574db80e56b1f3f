package com.google.firebase.perf;

import app.ads.loader.BaseMenuBinding;

/**
 * Stand-in for Firebase Performance Monitoring's component registrar (not served here). It builds
 * no component: no performance data is gathered or sent.
 */
public final class FirebasePerfRegistrar {
    private FirebasePerfRegistrar() {
    }

    public static Object a(BaseMenuBinding container) {
        return null;
    }
}
