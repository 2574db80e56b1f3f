/*
 * Function0 that builds one of two objects for a PlayerOverlayView: with mode 0, a new
 * MediaSessionCompat tagged with the app's package name; with any other mode, a
 * PlaybackQueueManager tied to the overlay and its session.
 */
package app.overlay.listeners;

import com.ixvinix.overlay.view.overlay.PlayerOverlayView;

import kf.Function0;

/**
 * Lazily creates the player overlay's media session or its queue helper.
 */
public final class PlayerSessionProvider implements Function0 {

    public final int mode;
    public final PlayerOverlayView overlay;

    public PlayerSessionProvider(PlayerOverlayView overlay, int mode){
        this.mode = mode;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke() {
        PlayerOverlayView overlay1 = overlay;
        switch (mode){
            case 0:
                return new android.support.v4.media.session.MediaSessionCompat(overlay1.getContext(), overlay1.getContext().getPackageName());
            default:
                // The overlay's session holder must yield a MediaSessionCompat, or the cast throws
                // ClassCastException.
                return new PlaybackQueueManager(overlay1, (android.support.v4.media.session.MediaSessionCompat) overlay1.getSessionHolder());
        }
    }
}
