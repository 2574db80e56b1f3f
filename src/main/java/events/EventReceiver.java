package events;

import android.os.Bundle;

/**
 * Receives a named analytics event with its parameters.
 */
public interface EventReceiver {
    void onEvent(Bundle params, String name);
}
