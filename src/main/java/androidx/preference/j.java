package androidx.preference;

import java.io.Serializable;

/**
 * Preference.OnPreferenceChangeListener under the short name the app's listeners implement; f is
 * onPreferenceChange. The app's listeners of this kind guard Pro-only settings (f resets the value and
 * shows the upgrade dialog), so the new value is not kept unless a listener says otherwise.
 */
public interface j extends Preference.OnPreferenceChangeListener {
    void f(Preference preference, Serializable newValue);

    @Override
    default boolean onPreferenceChange(Preference preference, Object newValue) {
        f(preference, (Serializable) newValue);
        return false;
    }
}
