package player;

/**
 * The structure of the media a player plays, period by period; this one holds none.
 */
public class MediaTimeline {

    public boolean isEmpty() {
        return true;
    }

    /** Fills period with the period whose uid is given, and returns it. */
    public TimelinePeriod getPeriodByUid(Object uid, TimelinePeriod period) {
        return period;
    }
}
