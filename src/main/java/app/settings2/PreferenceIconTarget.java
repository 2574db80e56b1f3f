/*
 * Turns a received bitmap into a preference icon, with kind deciding which settings screen the
 * held target is cast to. Kind 0 only sets the icon on an OverlaySettingsFragment preference. Any
 * other kind treats the target as SettingsFragment2. It serializes the drawable, passes it to
 * StringFormatter.update under the global minimizer key, then shows the same drawable on that
 * fragment's preference.
 */
package app.settings2;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.preference.Preference;

import com.ixvinix.overlay.model.provider.preferences.MultiProvider;

import app.ads.AppListSerializer;
import app.overlay.support.Prefs;
import app.provider.StringFormatter;

public final class PreferenceIconTarget extends com.bumptech.glide.f_2 {

    /**
     * 0 selects the overlay settings branch and every other value selects the SettingsFragment2
     * branch, so the target passed in must be of the matching class or the cast fails.
     */
    public final int kind;
    public final androidx.preference.p_2 target;

    public PreferenceIconTarget(androidx.preference.p_2 target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void X(Bitmap bitmap) {
        androidx.preference.p_2 target = this.target;
        switch (kind) {
            case 0:
                OverlaySettingsFragment overlaySettings = (OverlaySettingsFragment) target;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(overlaySettings.w(), bitmap);
                Preference preference = overlaySettings.setIcon;
                preference.setIcon(bitmapDrawable);
                return;
            default:
                SettingsFragment2 settings = (SettingsFragment2) target;
                BitmapDrawable bitmapDrawable2 = new BitmapDrawable(settings.w(), bitmap);
                SharedPreferences preferences = Prefs.preferences;
                String serializedIcon = AppListSerializer.serializer.toJson(bitmapDrawable2);
                int matchCode = MultiProvider.uriMatchCode;
                // The same serialized string goes into the URI and the stored value, both keyed by
                // prefs_global_minimizer_icon_key.
                Uri uri = com.bumptech.glide.d_2.e(1, serializedIcon, "prefs_global_minimizer_icon_key");
                ContentValues values = StringFormatter.contentValuesOf("key", "prefs_global_minimizer_icon_key", "value", serializedIcon);
                StringFormatter.update(uri, values, null, null);
                // The icon is set only after the update call, and it reuses the drawable that was
                // serialized.
                Preference preference2 = settings.globalMinimizerIconPref;
                preference2.setIcon(bitmapDrawable2);
                return;
        }
    }
}
