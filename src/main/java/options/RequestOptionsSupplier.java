package options;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptionsFactory: gives the default options of each request, Glide's own defaults.
 * kind tells the app's suppliers apart.
 */
public final class RequestOptionsSupplier implements Glide.RequestOptionsFactory {

    public final int kind;

    public RequestOptionsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public RequestOptions build() {
        return new RequestOptions();
    }
}
