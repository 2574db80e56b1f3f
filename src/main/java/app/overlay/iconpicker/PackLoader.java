/*
 * Job object that finds the overlay configuration for a profile id. It tries the type-102 lookup,
 * then the type-107 lookup, and falls back to com.bumptech.glide.f_2.j(id, true) when both return
 * null. g builds a fresh copy through j and runs m on it with the unit value.
 */
package app.overlay.iconpicker;

import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;

import overlay.util.OverlayUtils;

public final class PackLoader extends ef.h implements kf.p_2 {
    public final OverlayAppSettings $profile;

    public PackLoader(OverlayAppSettings overlayAppSettings, cf.f_2 continuation) {
        super(2, continuation);
        this.$profile = overlayAppSettings;
    }

    @Override
    public final Object g(Object object, Object object2) {
        tf.u_2 scope = (tf.u_2) object;
        return ((PackLoader) this.j((cf.f_2) object2, scope)).m(ye.i_2.a);
    }

    @Override
    public final cf.f_2 j(cf.f_2 continuation, Object object) {
        return new PackLoader(this.$profile, continuation);
    }

    @Override
    public final Object m(Object object) {
        com.bumptech.glide.e_2.t(object);
        int profileId = this.$profile.id;
        OverlayConfig config = OverlayUtils.loadProfileOverlayType102(profileId);
        // The lookup order matters: a 102 config wins over a 107 config for the same id.
        if (config == null) {
            config = OverlayUtils.loadProfileOverlayType107(profileId);
            if (config == null) {
                config = com.bumptech.glide.f_2.j(profileId, true);
            }
        }
        return config;
    }
}
