package w6;

import com.google.android.exoplayer2.Player;

/**
 * ExoPlayer's Player.Listener as a player's short-named members take it.
 */
public interface e1_2 extends Player.Listener {
}
