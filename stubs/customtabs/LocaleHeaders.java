// Neighbour of the custom-tabs intent code that app.ads.AppLauncher holds (androidx.browser is not
// on this build's class path): the Accept-Language value for the device's locales.
package customtabs;

import android.os.LocaleList;

public final class LocaleHeaders {
    private LocaleHeaders() {
    }

    /** The device's locales as language tags, or null when it has none. */
    public static String getAcceptLanguages() {
        LocaleList locales = LocaleList.getAdjustedDefault();
        return locales.size() > 0 ? locales.toLanguageTags() : null;
    }
}
