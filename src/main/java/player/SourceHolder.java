package player;

/**
 * One media source of a player, with the timeline it last reported.
 */
public final class SourceHolder {

    public MediaTimeline timeline = new MediaTimeline();
}
