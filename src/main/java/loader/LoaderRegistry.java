package loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * The registry of model loaders that Glide hands to a loader factory when it builds its loader.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LoaderRegistry {

    public final MultiModelLoaderFactory factory;

    public LoaderRegistry(MultiModelLoaderFactory factory) {
        this.factory = factory;
    }

    /** The loader of modelClass models into dataClass data, made of every registered one. */
    public ModelLoader build(Class modelClass, Class dataClass) {
        return factory.build(modelClass, dataClass);
    }
}
