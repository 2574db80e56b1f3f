package requests;

import com.bumptech.glide.manager.SupportRequestManagerFragment;

/**
 * Glide's SupportRequestManagerFragment: ties a request manager to a fragment's lifecycle.
 */
public class ManagerFragment extends SupportRequestManagerFragment {
}
