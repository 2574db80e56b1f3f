package analytics;

import android.os.Bundle;

/**
 * Told each analytics event that was logged, with its parameters.
 */
public interface EventLogger {
    void onEventLogged(Bundle params);
}
