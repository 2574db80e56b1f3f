/*
 * Encoding picks one of two forms by the value's type, and decoding picks the form back by the
 * text's prefix, so serialize and deserialize must stay in step. PNG text is tagged with
 * IMAGE_PREFIX, and any other text is taken as Base64 of an object stream. toJson, loadProfile and
 * lookup only pass through to them, and lookup also drops anything that is not a Drawable.
 * Decoding an image needs OverlaysApp.instance to be set, for its resources.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.ixvinix.overlay.OverlaysApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Turns overlays, profiles, id lists and icons into text that fits in an intent, a bundle or a
 * preference, and back. Serializable objects travel as Base64 of their Java serialization; a
 * bitmap drawable travels as Base64 of a PNG. Text that cannot be read back gives null.
 */
public final class AppListSerializer {

    public static final AppListSerializer INSTANCE = new AppListSerializer();
    public static final AppListSerializer instance = INSTANCE;
    public static final AppListSerializer serializer = INSTANCE;

    /**
     * Base64 text never contains a colon, so object text can never start with this prefix and be
     * taken for an image.
     */
    private static final String IMAGE_PREFIX = "png:";

    private AppListSerializer() {
    }

    public static String serialize(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) value).getBitmap();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            return IMAGE_PREFIX + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // A value that is neither a BitmapDrawable nor Serializable fails this cast with
            // ClassCastException, which the catch below does not wrap.
            out.writeObject((Serializable) value);
            // Closing flushes the stream's buffered data into bytes; reading bytes before this
            // could miss the end of the object.
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot serialize " + value.getClass().getName(), e);
        }
    }

    public static String toJson(Object value) {
        return serialize(value);
    }

    public static Object deserialize(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            if (text.startsWith(IMAGE_PREFIX)) {
                byte[] png = Base64.decode(text.substring(IMAGE_PREFIX.length()), Base64.NO_WRAP);
                Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
                if (bitmap == null) {
                    return null;
                }
                return new BitmapDrawable(OverlaysApp.instance.getResources(), bitmap);
            }
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    public static Object loadProfile(String text) {
        return deserialize(text);
    }

    /** A stored icon: the drawable the text holds, or null. */
    public static Object lookup(String text) {
        Object value = deserialize(text);
        return value instanceof Drawable ? value : null;
    }
}
