package transitions;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Glide's no-animation transition factory under the name its callers use.
 */
public final class NoAnimationFactory {
    public static final TransitionFactory<Object> instance = NoTransition.getFactory();

    private NoAnimationFactory() {
    }
}
