package player;

/**
 * Listens to a player's parts on behalf of the player.
 */
public final class PlayerListener {

    public final PlayerImpl player;

    public PlayerListener(PlayerImpl player) {
        this.player = player;
    }
}
