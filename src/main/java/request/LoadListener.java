/*
 * Lets an implementer handle a Glide load with two one-argument methods, ignoring the model,
 * target, data source and first-resource flag.
 */
package request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide RequestListener that is told only the resource, or the failure.
 */
@SuppressWarnings("rawtypes")
public interface LoadListener extends RequestListener {

    boolean onResourceReady(Object resource);

    boolean onLoadFailed(GlideException e);

    /**
     * Each default passes its callback on and returns the implementer's answer.
     */
    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return onLoadFailed(e);
    }

    /**
     * Returning true here tells Glide the ready resource has been handled.
     */
    @Override
    default boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                    boolean isFirstResource) {
        return onResourceReady(resource);
    }
}
