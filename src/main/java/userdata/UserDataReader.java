package userdata;

import java.util.List;

/**
 * Reads the caption services carried in a video stream's user data: formats lists the closed
 * caption services announced for the stream.
 */
public final class UserDataReader {
    public final List formats;

    public UserDataReader(List formats) {
        this.formats = formats;
    }
}
