/*
 * Abstract feature handler that subclasses wire up through attach, start and dispatch, with no-op
 * reset and network hooks, plus a one-entry feature array.
 */
package app.ads.task;

import com.google.android.gms.common.Feature;

import app.network.NetworkModeUpdater;

public abstract class AdFeatureBase {

    public static final Feature ADDITIONAL_VIDEO_CSI = new Feature("additional_video_csi", 1L);
    public static final Feature[] features = {ADDITIONAL_VIDEO_CSI};

    public abstract void attach(FeatureController controller);

    public abstract void start();

    public abstract void dispatch(Object event);

    public void onReset() {

    }

    public void onEvent(NetworkModeUpdater updater) {

    }
}
