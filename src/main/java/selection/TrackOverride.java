package selection;

import java.util.List;

import app.player.BundleValue;
import app.text.MultiServiceHandler;
import source.FormatGroup;

/**
 * Forces tracks of one track group to be selected: the given track indices, or every track of the
 * group when trackIndices is null.
 */
public final class TrackOverride implements BundleValue {

    /** Rebuilds a TrackOverride from a Bundle. */
    public static final MultiServiceHandler creator = new MultiServiceHandler(26);

    public final FormatGroup trackGroup;
    public final List trackIndices;

    public TrackOverride(FormatGroup trackGroup) {
        this(trackGroup, null);
    }

    public TrackOverride(FormatGroup trackGroup, List trackIndices) {
        this.trackGroup = trackGroup;
        this.trackIndices = trackIndices;
    }
}
