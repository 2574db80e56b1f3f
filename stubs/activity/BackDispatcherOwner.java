// Neighbour of androidx.activity's view-tree code that com.bumptech.glide.e_2 holds (activity 1.5
// and later; the build uses 1.2.4): the owner of a back-press dispatcher, as stored on a view.
package activity;

import androidx.activity.OnBackPressedDispatcherOwner;

public interface BackDispatcherOwner extends OnBackPressedDispatcherOwner {
}
