/*
 * A preference fragment that requires its host activity to implement SettingsCallback when
 * attached. When a nested PreferenceScreen is clicked, it asks the host, cast to
 * PreferencesActivity, to show that screen by its key, and then still returns the default
 * handling's result.
 */
package app.settings;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.p_2;

import com.ixvinix.overlay.activity.PreferencesActivity;

import app.lang.NullChecks;

/**
 * A preference fragment presented by the {@link PreferencesActivity}.
 */
public class SettingsFragment extends p_2 {

    public SettingsCallback callback;

    @Override
    public final void H(FragmentActivity context) {
        NullChecks.checkNotNullParameter("context", context);
        super.H(context);
        // A host that does not implement the callback fails at attach time instead of at the first
        // click.
        if (context instanceof SettingsCallback) {
            callback = (SettingsCallback) context;
        } else {
            throw new IllegalStateException("Owner must implement Callback interface");
        }
    }

    @Override
    public void m0() {
    }

    @Override
    public final boolean n0(Preference preference) {
        // Preferences other than screens go straight to the default handling.
        if (preference instanceof PreferenceScreen) {
            SettingsCallback settingsCallback = this.callback;
            // Callback is null if H never ran, so this throws.
            if (settingsCallback == null) {
                NullChecks.throwUninitializedPropertyAccessException("mCallback");
                throw null;
            }

            String preferenceKey = ((PreferenceScreen) preference).getKey();
            NullChecks.checkNotNullExpressionValue("getKey(...)", preferenceKey);
            String key = preferenceKey;
            // The cast requires the host to be a PreferencesActivity; any other SettingsCallback
            // host throws a ClassCastException here.
            PreferencesActivity activity = (PreferencesActivity) settingsCallback;
            activity.showPreferenceScreen(key);
        }

        return super.n0(preference);
    }
}
