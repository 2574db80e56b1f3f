package app.io.stream;

import com.bumptech.glide.util.GlideSuppliers;

/**
 * Glide's supplier of a value built on first request.
 */
public interface Provider extends GlideSuppliers.GlideSupplier<Object> {
}
