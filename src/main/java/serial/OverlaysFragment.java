package serial;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Writes itself as a part of a JSON report.
 */
public interface OverlaysFragment {
    void writeTo(JsonWriter writer) throws IOException;
}
