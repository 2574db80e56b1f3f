package player;

/**
 * The playback-thread side of a player.
 */
public final class PlayerInternal {
}
