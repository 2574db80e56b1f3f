/*
 * Declares one callback that reads a value from a JsonReader and returns it as an Object, letting
 * IOException escape.
 */
package app.serial;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonParser {
    Object parse(JsonReader reader) throws IOException;
}
