package callback;

import android.os.Bundle;

/**
 * Receives an event by id, with a second number and extras.
 */
public interface EventCallback {
    void onEvent(int id, int extra, Bundle extras);
}
