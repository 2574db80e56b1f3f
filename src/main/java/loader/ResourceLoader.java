package loader;

import android.content.res.Resources;

import com.bumptech.glide.load.model.ModelLoader;

/**
 * Glide's ResourceLoader: loads resource ids through the Uri loader given.
 */
@SuppressWarnings("unchecked")
public final class ResourceLoader extends com.bumptech.glide.load.model.ResourceLoader<Object> implements Loader {

    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
        super(resources, uriLoader);
    }
}
