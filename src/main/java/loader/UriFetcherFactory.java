package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.model.UriLoader;

/**
 * Makes the fetcher that reads a content Uri (Glide's UriLoader.LocalUriFetcherFactory).
 */
@SuppressWarnings("rawtypes")
public interface UriFetcherFactory extends UriLoader.LocalUriFetcherFactory {

    e_2 createDataFetcher(Uri uri);

    @Override
    default DataFetcher build(Uri uri) {
        return createDataFetcher(uri);
    }
}
