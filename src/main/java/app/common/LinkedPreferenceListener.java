package app.common;

import androidx.preference.Preference;

/**
 * Ties a second preference to a switch-like one: the linked preference can be changed only while
 * the first one is off (two sidebar columns leave no room for stacking from the bottom).
 */
public final class LinkedPreferenceListener implements Preference.OnPreferenceChangeListener {
    public final Preference linked;
    public final int kind;

    public LinkedPreferenceListener(Preference linked, int kind) {
        this.linked = linked;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (linked != null) {
            linked.setEnabled(!Boolean.TRUE.equals(newValue));
        }
        return true;
    }
}
