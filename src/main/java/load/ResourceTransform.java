package load;

import android.content.Context;

import com.bumptech.glide.load.Key;

import engine.LoadedResource;

/**
 * Changes a loaded resource to the size asked for (Glide's Transformation); as a Key it is part
 * of the cache key of what it makes.
 */
public interface ResourceTransform extends Key {

    LoadedResource transform(Context context, LoadedResource resource, int outWidth, int outHeight);
}
