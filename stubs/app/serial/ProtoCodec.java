// Stands in for Crashlytics' report JSON codec (not served here): reads report parts from JSON
// and encodes reports. Crash reports carry nothing here and go nowhere.
package app.serial;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProtoCodec {
    /** Turns a report into its JSON text. */
    public interface Encoder {
        String encode(Object report);
    }

    /** The stand-in reports hold no fields, so each is an empty JSON object. */
    public static final Encoder encoder = report -> "{}";

    private ProtoCodec() {
    }

    /** Reads a JSON array, each element through parser. */
    public static List readList(JsonReader reader, JsonParser parser) throws IOException {
        ArrayList list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.parse(reader));
        }
        reader.endArray();
        return list;
    }

    /** Reads any JSON value: objects as maps, arrays as lists, numbers as doubles. */
    public static Object readJson(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), readJson(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readJson(reader));
                }
                reader.endArray();
                return list;
            }
            case NUMBER:
                return reader.nextDouble();
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
