/*
 * Glide calls build with its MultiModelLoaderFactory. The default wraps it in a LoaderRegistry and
 * returns what createLoaderFactory makes, with no cast, since SourceLoader already extends
 * ModelLoader.
 */
package loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A Glide ModelLoaderFactory whose build step is createLoaderFactory.
 */
@SuppressWarnings("rawtypes")
public interface SourceLoaderFactory extends ModelLoaderFactory {

    SourceLoader createLoaderFactory(LoaderRegistry multiFactory);

    @Override
    default ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return createLoaderFactory(new LoaderRegistry(multiFactory));
    }

    @Override
    default void teardown() {
    }
}
