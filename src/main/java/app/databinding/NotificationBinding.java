/*
 * bind takes the banner's already inflated root, casts it to a LinearLayout and looks up the
 * allow, dismiss and info buttons beneath it, failing as a whole if any one is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.ixvinix.overlay.R;

/**
 * The battery optimization banner of the main screen (layout main_battery_banner): its row and
 * the three buttons that allow, dismiss or explain.
 */
public final class NotificationBinding {
    public final LinearLayout container;
    public final View allowButton;
    public final View dismissButton;
    public final View infoButton;

    public NotificationBinding(LinearLayout container, View allowButton, View dismissButton, View infoButton) {
        this.container = container;
        this.allowButton = allowButton;
        this.dismissButton = dismissButton;
        this.infoButton = infoButton;
    }

    public static NotificationBinding bind(View root) {
        // A banner root that is not a LinearLayout fails here with a ClassCastException.
        LinearLayout container = (LinearLayout) root;
        View allow = root.findViewById(R.id.battery_banner_allow);
        View dismiss = root.findViewById(R.id.battery_banner_dismiss);
        View info = root.findViewById(R.id.battery_banner_info);
        // All three are checked together, so the message names the banner root's id rather than
        // which button was missing.
        if (allow == null || dismiss == null || info == null) {
            throw new NullPointerException("Missing required view in main_battery_banner: "
                    + root.getResources().getResourceName(root.getId()));
        }
        return new NotificationBinding(container, allow, dismiss, info);
    }
}
