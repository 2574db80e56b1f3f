/*
 * Holds a process-wide default LoadRoute and, per instance, a fresh TypeCache plus an
 * AtomicReference that starts out null.
 */
package app.pricing;

import cache.TypeCache;

import core.DecodeRoute;
import core.LoadRoute;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import transcode.IdentityTranscoder;

public final class PricingConstants {
    public static final LoadRoute DEFAULT_TYPE_MAP;
    public final TypeCache typeMap;
    public final AtomicReference pendingRef;

    static {
        // The route's single decode step names Object in every type slot, with no decoders and an
        // IdentityTranscoder as its transcoder.
        DecodeRoute initializerDescriptor = new DecodeRoute(Object.class, Object.class, Object.class, Collections.emptyList(), new IdentityTranscoder(0), null);

        DEFAULT_TYPE_MAP = new LoadRoute(Object.class, Object.class, Object.class, Collections.singletonList(initializerDescriptor), null);
    }

    public PricingConstants() {
        this.typeMap = new TypeCache();
        this.pendingRef = new AtomicReference();
    }
}
