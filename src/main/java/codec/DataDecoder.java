package codec;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * Glide's ResourceDecoder: decodes data into a resource.
 */
@SuppressWarnings("rawtypes")
public interface DataDecoder extends ResourceDecoder {
}
