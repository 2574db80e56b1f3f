package transcode;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

/**
 * Glide's UnitTranscoder: hands a resource on unchanged.
 */
public final class IdentityTranscoder extends UnitTranscoder<Object> {

    /** kind tells the app's transcoders apart; this one is always the identity. */
    public IdentityTranscoder(int kind) {
    }
}
