package loader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * One load of a SourceLoader: the cache key and the fetcher that gets the data.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LoadRequest extends ModelLoader.LoadData {

    public LoadRequest(Key key, DataFetcher fetcher) {
        super(key, fetcher);
    }
}
