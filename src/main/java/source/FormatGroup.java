package source;

import java.util.Arrays;

import app.player.TrackFormat;

/**
 * A group of tracks of the same content in different formats (a track group).
 */
public final class FormatGroup {
    public final TrackFormat[] formats;
    public final int length;

    public FormatGroup(TrackFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    public TrackFormat getFormat(int index) {
        return formats[index];
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof FormatGroup && Arrays.equals(formats, ((FormatGroup) other).formats);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(formats);
    }
}
