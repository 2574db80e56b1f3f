// Neighbour of androidx.activity's view-tree code that com.bumptech.glide.e_2 holds (activity 1.5
// and later; the build uses 1.2.4): the view tag key under which the back-press dispatcher owner
// is stored, an id of the app's own resources.
package activity;

import com.ixvinix.overlay.R;

public final class ViewTags {
    public static final int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;

    private ViewTags() {
    }
}
