/*
 * inflate builds the main screen detached from any parent, then finds each child by id through
 * required, which throws a NullPointerException naming the missing id's resource. The battery
 * banner is not kept as a plain view: its root goes to NotificationBinding.bind, which finds the
 * banner's own three buttons. The constructor only stores references, so a caller building one
 * directly must pass views from the same tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvinix.overlay.R;

/**
 * The views of the main screen (layout activity_main): one container per tab, the bottom
 * navigation that switches between them, and the banners above them.
 */
public final class ActivityMainBinding {
    public final LinearLayout root;
    public final BottomNavigationView bottomNavigation;
    public final NotificationBinding batteryBanner;
    public final LinearLayout topBanner;
    public final FrameLayout glabelsBanner;
    public final FrameLayout overlaysContainer;
    public final FrameLayout triggersContainer;
    public final FrameLayout sidebarContainer;

    public ActivityMainBinding(LinearLayout root, BottomNavigationView bottomNavigation, NotificationBinding batteryBanner,
            LinearLayout topBanner, FrameLayout glabelsBanner, FrameLayout overlaysContainer,
            FrameLayout triggersContainer, FrameLayout sidebarContainer) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.batteryBanner = batteryBanner;
        this.topBanner = topBanner;
        this.glabelsBanner = glabelsBanner;
        this.overlaysContainer = overlaysContainer;
        this.triggersContainer = triggersContainer;
        this.sidebarContainer = sidebarContainer;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent means the inflated tree is attached nowhere and the root's XML layout
        // params are not resolved against a parent; the caller must add root to its window itself.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding(
                (LinearLayout) root,
                (BottomNavigationView) required(root, R.id.main_bottom_navigation),
                NotificationBinding.bind(required(root, R.id.main_battery_banner)),
                (LinearLayout) required(root, R.id.main_top_banner),
                (FrameLayout) required(root, R.id.main_glabels_banner),
                (FrameLayout) required(root, R.id.main_overlays_container),
                (FrameLayout) required(root, R.id.main_triggers_container),
                (FrameLayout) required(root, R.id.main_sidebar_container));
    }

    /**
     * Searches from root downward; a missing id aborts the whole inflation, with that id's
     * resource name in the message.
     */
    private static View required(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
