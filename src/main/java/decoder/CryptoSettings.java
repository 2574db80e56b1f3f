package decoder;

import com.google.android.exoplayer2.decoder.CryptoConfig;

/**
 * ExoPlayer's CryptoConfig: the configuration a decoder uses to decrypt its samples.
 */
public interface CryptoSettings extends CryptoConfig {
}
