package tasks;

import com.ixvinix.overlay.service.OverlayService;

/**
 * Applies a profile action posted by OverlayService.postProfileState: 0 opens the profile's
 * overlays, 1 closes them and 2 toggles between the two (by whether the profile is active).
 * keepActive leaves the active set as it is (the global minimizer hides and restores profiles
 * that stay active); skipCloseAll opens the profile without its close-all-profiles option.
 */
public final class ProfileStateTask implements Runnable {
    public final OverlayService service;
    public final int profileId;
    public final boolean skipCloseAll;
    public final int action;
    public final boolean keepActive;

    public ProfileStateTask(OverlayService service, int profileId, boolean skipCloseAll, int action, boolean keepActive) {
        this.service = service;
        this.profileId = profileId;
        this.skipCloseAll = skipCloseAll;
        this.action = action;
        this.keepActive = keepActive;
    }

    @Override
    public void run() {
        int requested = action;
        if (requested == 2) {
            requested = service.activeProfiles.contains(profileId) ? 1 : 0;
        }
        if (requested == 0) {
            // A profile already on screen is not opened a second time.
            if (!service.hasOverlayForProfile(profileId)) {
                service.loadProfileOverlays(profileId, skipCloseAll);
            }
        } else if (requested == 1) {
            service.removeProfileOverlays(profileId);
            service.updateProfileState(profileId, false, keepActive);
        }
    }
}
