/*
 * Job object that applies the dialog's edited values to its profile and overlay config. m writes
 * the name into title and one minimized flag into showMinimize, startMinimized and
 * runtimeMinimizer, then saves the profile through ProfileDao. It then stores size and
 * transparency in the profile's type-107 config, or in a config from com.bumptech.glide.f_2.j when
 * none exists, and saves that through updateOverlay. The profile is read when m runs, and m
 * returns null when the dialog has none.
 */
package app.overlay.iconpicker;

import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;

import overlay.util.OverlayUtils;

public final class ProfileIconSaver extends ef.h implements kf.p_2 {
    public final IconDialogFragment this$0;
    public final String $name;
    public final boolean $isMinimized;
    public final int $size;
    public final int $transparency;

    public ProfileIconSaver(IconDialogFragment fragment, String string, boolean minimized, int size, int transparency, cf.f_2 continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$name = string;
        this.$isMinimized = minimized;
        this.$size = size;
        this.$transparency = transparency;
    }

    @Override
    public final Object g(Object object, Object object2) {
        tf.u_2 scope = (tf.u_2) object;
        return ((ProfileIconSaver) this.j((cf.f_2) object2, scope)).m(ye.i_2.a);
    }

    @Override
    public final cf.f_2 j(cf.f_2 continuation, Object object) {
        int size = this.$size;
        int transparency = this.$transparency;
        // Copies every captured value into a new instance bound to the given continuation; g then
        // runs m on that copy.
        return new ProfileIconSaver(this.this$0, this.$name, this.$isMinimized, size, transparency, continuation);
    }

    @Override
    public final Object m(Object object) {
        com.bumptech.glide.e_2.t(object);
        OverlayAppSettings profile = this.this$0.profile;
        kotlin.Unit result;
        if (profile != null) {
            profile.title = this.$name;
            boolean minimized = this.$isMinimized;
            profile.showMinimize = minimized;
            profile.startMinimized = minimized;
            profile.runtimeMinimizer = minimized;
            // The profile is saved before the overlay config is touched, so a failure there leaves
            // the profile changes stored.
            ProfileDao.updateProfile(profile);
            OverlayConfig config = OverlayUtils.loadProfileOverlayType107(profile.id);
            int size = this.$size;
            int transparency = this.$transparency;
            if (config != null) {
                config.iconSize = size;
                // Transparency goes into the visibility field, so a seekbar at 40 stores 40.
                config.visibility = transparency;
                OverlayUtils.updateOverlay(config);
            } else {
                OverlayConfig createdConfig = com.bumptech.glide.f_2.j(profile.id, true);
                createdConfig.iconSize = size;
                createdConfig.visibility = transparency;
                OverlayUtils.updateOverlay(createdConfig);
            }
            result = ye.i_2.a;
        } else {
            result = null;
        }
        return result;
    }
}
