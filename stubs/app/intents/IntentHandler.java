// Stands in for a library's broadcast target merged into the app's OverlayReceiver (kind 8): what
// is handed each received intent.
package app.intents;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
