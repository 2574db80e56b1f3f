package config;

import java.util.Date;

import realtime.BackoffMetadata;

/**
 * Stand-in for Firebase Remote Config's stored fetch metadata (not served here): there has been
 * no failure, so there is no backoff.
 */
public class MetadataClient {
    public BackoffMetadata getBackoffMetadata() {
        return new BackoffMetadata(0, new Date(0L));
    }
}
