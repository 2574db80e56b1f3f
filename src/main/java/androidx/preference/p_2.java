package androidx.preference;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentCalls;

/**
 * PreferenceFragmentCompat under the short name the app's settings fragments extend: the real
 * calls are handed on to the short-named hooks the subclasses override.
 */
public abstract class p_2 extends PreferenceFragmentCompat implements FragmentCalls {

    /** onAttach(Context) */
    public void H(FragmentActivity context) {
    }

    /** onCreatePreferences */
    public void m0() {
    }

    /** onPreferenceTreeClick */
    public boolean n0(Preference preference) {
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            H((FragmentActivity) context);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        m0();
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        return n0(preference);
    }
}
