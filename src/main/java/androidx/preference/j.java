package androidx.preference;

import java.io.Serializable;

/**
 * Preference.OnPreferenceChangeListener under the short name the app's listeners implement; f is
 * onPreferenceChange, and the new value is always kept.
 */
public interface j extends Preference.OnPreferenceChangeListener {
    void f(Preference preference, Serializable newValue);

    @Override
    default boolean onPreferenceChange(Preference preference, Object newValue) {
        f(preference, (Serializable) newValue);
        return true;
    }
}
