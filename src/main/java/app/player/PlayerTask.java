package app.player;

/**
 * A step a player posts to its own thread.
 */
public interface PlayerTask {

    void perform();
}
