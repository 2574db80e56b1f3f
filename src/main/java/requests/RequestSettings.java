package requests;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions: the settings of a load.
 */
public class RequestSettings extends RequestOptions {
}
