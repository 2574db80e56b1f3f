package com.bumptech.glide;

import android.net.Uri;

/**
 * The name DeviceUtils uses for the preference URI builder; see PrefsUri.
 */
public abstract class ProviderUris {

    public static Uri buildUri(int type, Object defaultValue, String key) {
        return PrefsUri.buildUri(type, defaultValue, key);
    }
}
