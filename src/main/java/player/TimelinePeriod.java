package player;

/**
 * One period of a timeline: where it starts in its window.
 */
public final class TimelinePeriod {

    public long positionInWindowUs;
}
