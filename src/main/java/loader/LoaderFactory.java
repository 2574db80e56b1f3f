/*
 * Glide calls build with its MultiModelLoaderFactory. The default wraps that factory in a
 * LoaderRegistry, hands it to buildModelLoader, and casts the Loader it gets back to ModelLoader.
 */
package loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A Glide ModelLoaderFactory whose build step is buildModelLoader.
 */
@SuppressWarnings("rawtypes")
public interface LoaderFactory extends ModelLoaderFactory {

    Loader buildModelLoader(LoaderRegistry registry);

    @Override
    default ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // The cast throws ClassCastException if the returned Loader is not also a ModelLoader.
        return (ModelLoader) buildModelLoader(new LoaderRegistry(multiFactory));
    }

    @Override
    default void teardown() {
    }
}
