package com.google.firebase.analytics.connector.internal;

import app.ads.loader.BaseMenuBinding;

/**
 * Stand-in for Firebase Analytics' connector registrar (not served here). It builds no
 * connector: analytics go nowhere.
 */
public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static Object _lambda$getComponents$0(BaseMenuBinding container) {
        return null;
    }
}
