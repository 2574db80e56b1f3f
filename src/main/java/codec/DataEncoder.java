package codec;

import com.bumptech.glide.load.Encoder;

/**
 * Glide's Encoder: writes data to a file.
 */
@SuppressWarnings("rawtypes")
public interface DataEncoder extends Encoder {
}
