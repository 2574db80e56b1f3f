/*
 * Wraps Glide's Options so that decoders read a typed option value through get, which passes
 * straight to Options.get.
 */
package load;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

/**
 * The options of one decode (Glide's Options).
 */
public final class DecodeOptions {

    public final Options options;

    public DecodeOptions(Options options) {
        this.options = options;
    }

    public <T> T get(Option<T> option) {
        return options.get(option);
    }
}
