package targets;

import com.bumptech.glide.request.target.ImageViewTargetFactory;

/**
 * Glide's ImageViewTargetFactory: builds the target that puts a loaded resource into an ImageView.
 */
public class ViewTargetFactory extends ImageViewTargetFactory {
}
