package app.executor;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * What a Glide executor thread does with a throwable its task lets out (Glide's
 * UncaughtThrowableStrategy). DEFAULT is Glide's default.
 */
public interface ThreadErrorStrategy extends GlideExecutor.UncaughtThrowableStrategy {

    ThreadErrorStrategy DEFAULT = throwable -> GlideExecutor.UncaughtThrowableStrategy.DEFAULT.handle(throwable);
}
