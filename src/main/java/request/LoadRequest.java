package request;

import com.bumptech.glide.request.Request;

/**
 * Glide's Request: one load of a resource into a target.
 */
public interface LoadRequest extends Request {
}
