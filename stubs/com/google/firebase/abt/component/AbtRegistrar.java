package com.google.firebase.abt.component;

import app.ads.loader.BaseMenuBinding;

/**
 * Stand-in for Firebase A/B Testing's component registrar (not served here). It builds no
 * component: A/B testing does not run in this build.
 */
public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    public static Object a(BaseMenuBinding container) {
        return null;
    }
}
