package tasks;

import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.service.OverlayService$ServiceReceiver;

/**
 * Kind 0 (owner: the service), after a hide-on-click profile was tapped and marked inactive:
 * removes the profile's remaining windows. Kind 1 (owner: the service's receiver), after a
 * minimized profile was restarted with new settings: minimizes it again.
 */
public final class ProfileSettingsTask implements Runnable {
    public final int profileId;
    public final int kind;
    public final Object owner;

    public ProfileSettingsTask(int profileId, int kind, Object owner) {
        this.profileId = profileId;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((OverlayService) owner).removeProfileOverlays(profileId);
        } else {
            ((OverlayService$ServiceReceiver) owner).service.openProfile(profileId);
        }
    }
}
