package app.player;

/**
 * Receives the broadcast that audio is about to become noisy (headphones unplugged) for a player,
 * and handles it on the player's handler.
 */
public final class PlayerHelper implements PlayerTask {

    /** The Handler of the player's thread. */
    public Object handler;
    /** Told when audio becomes noisy; null when no player listens. */
    public Runnable listener;

    @Override
    public void perform() {
        if (listener != null) {
            listener.run();
        }
    }
}
