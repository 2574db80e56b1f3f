package loader;

import com.bumptech.glide.load.model.UriLoader;

/**
 * Glide's UriLoader: loads content Uris through the fetchers of its factory.
 */
@SuppressWarnings("unchecked")
public final class UriModelLoader extends UriLoader<Object> implements Loader {

    public UriModelLoader(UriFetcherFactory factory) {
        super(factory);
    }
}
