package keys;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import java.security.MessageDigest;

/**
 * A cache key made from a model object alone; it is Glide's ObjectKey of that object.
 */
public final class ModelKey implements Key {

    public final ObjectKey key;

    public ModelKey(Object model) {
        this.key = new ObjectKey(model);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelKey && key.equals(((ModelKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
