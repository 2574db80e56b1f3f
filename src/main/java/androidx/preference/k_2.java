package androidx.preference;

/**
 * Preference.OnPreferenceClickListener under the short name the app's listeners implement; e is
 * onPreferenceClick.
 */
public interface k_2 extends Preference.OnPreferenceClickListener {
    boolean e(Preference preference);

    @Override
    default boolean onPreferenceClick(Preference preference) {
        return e(preference);
    }
}
