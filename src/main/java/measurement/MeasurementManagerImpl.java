/*
 * Implements the measurement contract over a MeasurementService. For status, trigger and source
 * calls it passes the argument through g_2.e, builds a coroutine object holding this manager and
 * the arguments, and returns the ListenableFuture produced from it for Java callers.
 */
package measurement;

import android.net.Uri;
import android.view.InputEvent;

import attribution.DeletionRequest2;
import attribution.MeasurementService;
import attribution.RegistrationRequest;
import attribution.WebRegistrationRequest;
import lf.g_2;
import tf.c0_2;
import tf.v_2;
import com.google.common.util.concurrent.ListenableFuture;

public final class MeasurementManagerImpl extends MeasurementManager {
    /**
     * The service each coroutine reaches through the manager it is given.
     */
    public final MeasurementService measurementManager;

    public MeasurementManagerImpl(MeasurementService measurementManager) {
        this.measurementManager = measurementManager;
    }

    @Override
    public ListenableFuture getMeasurementStatus() {
        // Status takes no argument, so its coroutine holds only this manager.
        return com.bumptech.glide.e_2.a(v_2.b(v_2.a(c0_2.a), new MeasurementStatusCoroutine(this, null)));
    }

    @Override
    public ListenableFuture registerTrigger(Uri trigger) {
        g_2.e("trigger", trigger);
        return com.bumptech.glide.e_2.a(v_2.b(v_2.a(c0_2.a), new RegisterTriggerCoroutine(this, trigger, null)));
    }

    public ListenableFuture deleteRegistrations(DeletionRequest2 deletionRequest) {
        g_2.e("deletionRequest", deletionRequest);
        throw null;
    }

    public ListenableFuture registerSource(Uri attributionSource, InputEvent event) {
        g_2.e("attributionSource", attributionSource);
        // Only attributionSource goes through g_2.e; event is handed to the coroutine as it is.
        return com.bumptech.glide.e_2.a(v_2.b(v_2.a(c0_2.a), new RegisterSourceCoroutine(this, attributionSource, event, null)));
    }

    public ListenableFuture registerWebSource(RegistrationRequest request) {
        g_2.e("request", request);
        throw null;
    }

    public ListenableFuture registerWebTrigger(WebRegistrationRequest request) {
        g_2.e("request", request);
        throw null;
    }
}
