package app.player;

import com.google.android.exoplayer2.Player;

/**
 * Hands a video view's surface changes to the player that shows video on it.
 */
public final class VideoSurfaceListener {

    public final Player player;

    public VideoSurfaceListener(Player player) {
        this.player = player;
    }
}
