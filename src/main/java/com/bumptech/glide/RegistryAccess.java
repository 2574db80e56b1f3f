package com.bumptech.glide;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.module.GlideModule;

import java.util.List;

/**
 * Opens Glide's registry factory to the app's registry supplier.
 */
public final class RegistryAccess {

    private RegistryAccess() {
    }

    /** Builds the registry of the Glide instance with its modules and the app's module. */
    public static Registry createRegistry(Glide glide, List<GlideModule> modules, AppGlideModule appModule) {
        return RegistryFactory.createAndInitRegistry(glide, modules, appModule);
    }
}
