package overlay.ui2;

import android.content.Context;

import com.ixvinix.overlay.R;

import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;

/**
 * Creates the profile a new user starts with, so the profiles list is not empty on first run:
 * one switched-on profile (type 0) to put overlays in.
 */
public final class ProfileSetupTask {
    public final Context context;

    public ProfileSetupTask(Context context) {
        this.context = context;
    }

    public final void setupStartProfiles() {
        OverlayAppSettings profile = new OverlayAppSettings();
        profile.title = context.getString(R.string.onboarding_start_profile_title);
        profile.type = 0;
        profile.isOn = true;
        ProfileDao.insertProfile(profile);
    }
}
