package media;

import android.media.session.MediaController;
import android.support.v4.media.MediaMetadataCompat;

import com.ixvinix.overlay.view.overlay.PlayerControlsView;

import java.util.List;

import app.ads.loader.AdCallbackAdapter;

/**
 * Shows on the player controls what the first active media session plays, each time the active
 * sessions change; with no session the controls show that nothing is playing.
 */
public final class BrowserConnectionCallback implements SessionsChangedListener {

    public final AdCallbackAdapter adapter;

    public BrowserConnectionCallback(AdCallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onActiveSessionsChanged(List<MediaController> controllers) {
        MediaMetadataCompat metadata = null;
        if (controllers != null && !controllers.isEmpty() && controllers.get(0).getMetadata() != null) {
            metadata = MediaMetadataCompat.fromMediaMetadata(controllers.get(0).getMetadata());
        }
        ((PlayerControlsView) adapter.target).updateMetadata(metadata);
    }
}
