package request;

import com.bumptech.glide.request.target.SizeReadyCallback;

/**
 * Glide's SizeReadyCallback: told the size a target wants its resource in.
 */
public interface SizeCallback extends SizeReadyCallback {
}
