/*
 * Applies a received bitmap as the icon of an OverlaySettingsFragment preference and of that
 * fragment's current overlay config. Y clears the config icon again. For overlay type 102 it also
 * rewrites the linked profile in the database, setting appPackage to profileKey and nulling its
 * icon. It then broadcasts a profiles-query intent to the app itself when a host activity is
 * present.
 */
package app.settings2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import app.util.AppUtils;

public final class ProfileIconTarget extends com.bumptech.glide.f_2 {
    public final String profileKey;
    public final OverlaySettingsFragment fragment;

    public ProfileIconTarget(OverlaySettingsFragment fragment, String profileKey) {
        this.fragment = fragment;
        this.profileKey = profileKey;
    }

    @Override
    public final void X(Bitmap resource) {
        OverlaySettingsFragment settingsFragment = fragment;
        // When B() returns false nothing changes: not the preference, the database or the config.
        if (!settingsFragment.B()) {
            return;
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(settingsFragment.w(), resource);
        Preference preference = settingsFragment.setIcon;
        preference.setIcon(bitmapDrawable);
        if (settingsFragment.overlayType == 102) {
            OverlayConfig overlayConfig = settingsFragment.overlayObject;
            // A null profile skips the database update and broadcast, but the config icon below is
            // still set.
            OverlayAppSettings appSettings = ProfileDao.getProfileById(overlayConfig.profileId);
            if (appSettings != null) {
                appSettings.appPackage = profileKey;
                appSettings.icon = null;
                ProfileDao.updateProfile(appSettings);
                FragmentActivity hostActivity = settingsFragment.n();
                if (hostActivity != null) {
                    AppUtils.sendBroadcastToSelf(hostActivity, new Intent("com.ixvinix.overylay.config.Consts.QUERY_PROFILES_INTENT"));
                }
            }
        }
        // A null overlayObject leaves only the preference icon changed.
        OverlayConfig currentConfig = settingsFragment.overlayObject;
        if (currentConfig != null) {
            currentConfig.icon = bitmapDrawable;
        }
    }

    /**
     * Clears only the config icon; the preference keeps whatever icon it last had.
     */
    @Override
    public final void Y() {
        OverlayConfig overlayConfig = fragment.overlayObject;
        if (overlayConfig != null) {
            overlayConfig.icon = null;
        }
    }
}
