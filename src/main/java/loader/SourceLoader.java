package loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import options.LoadOptions;

/**
 * A Glide ModelLoader whose loads are built with the options wrapped in LoadOptions.
 */
@SuppressWarnings("rawtypes")
public interface SourceLoader extends ModelLoader {

    LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options);

    @Override
    default LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildLoadData(model, width, height, new LoadOptions(options));
    }
}
