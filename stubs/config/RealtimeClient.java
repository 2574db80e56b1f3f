package config;

import android.content.Context;

import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for Firebase Remote Config's realtime client as its registrar names it (see
 * realtime.RealtimeClient).
 */
public class RealtimeClient extends realtime.RealtimeClient {
    public RealtimeClient(Object app, FirebaseInstallationsApi installations, FetchHandler fetchHandler, CacheClient cacheClient,
            Context context, String namespace, Set listeners, MetadataClient metadata, ScheduledExecutorService executor) {
        super(app, installations, fetchHandler, cacheClient, context, namespace, listeners, metadata, executor);
    }
}
