package loader;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * The registry of model loaders that Glide hands to a loader factory when it builds its loader.
 */
public final class LoaderRegistry {

    public final MultiModelLoaderFactory factory;

    public LoaderRegistry(MultiModelLoaderFactory factory) {
        this.factory = factory;
    }
}
