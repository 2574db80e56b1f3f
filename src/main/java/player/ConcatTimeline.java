package player;

/**
 * A timeline made of the timelines of several sources, one after the other.
 */
public final class ConcatTimeline extends MediaTimeline {

    public final MediaTimeline[] timelines;

    public ConcatTimeline(MediaTimeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (MediaTimeline timeline : timelines) {
            if (!timeline.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
