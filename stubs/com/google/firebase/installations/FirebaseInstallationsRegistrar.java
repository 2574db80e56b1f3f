package com.google.firebase.installations;

import app.ads.loader.BaseMenuBinding;

/**
 * Stand-in for Firebase Installations' component registrar (not served here). It builds no
 * component: no installation id is made or sent.
 */
public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(BaseMenuBinding container) {
        return null;
    }
}
