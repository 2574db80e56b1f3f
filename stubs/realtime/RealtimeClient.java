package realtime;

import android.content.Context;

import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import config.CacheClient;
import config.FetchHandler;
import config.MetadataClient;

/**
 * Stand-in for Firebase Remote Config's realtime updates client (not served here). It never
 * opens a connection: no request may be made.
 */
public class RealtimeClient {
    public final FirebaseInstallationsApi installations;
    public final MetadataClient metadata;
    public final ScheduledExecutorService executor;
    public final Set listeners;

    public RealtimeClient(Object app, FirebaseInstallationsApi installations, FetchHandler fetchHandler, CacheClient cacheClient,
            Context context, String namespace, Set listeners, MetadataClient metadata, ScheduledExecutorService executor) {
        this.installations = installations;
        this.metadata = metadata;
        this.executor = executor;
        this.listeners = listeners;
    }

    public boolean canMakeRequest() {
        return false;
    }

    /** Would schedule the next connection attempt; none is made. */
    public void retryLater() {
    }
}
