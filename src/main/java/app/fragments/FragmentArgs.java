package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Prepares a dialog fragment to be shown from a host fragment.
 */
public final class FragmentArgs {

    private FragmentArgs() {
    }

    /**
     * Gives dialog the single string argument key = value and returns the fragment manager of the
     * host's activity, to show the dialog in. what names the manager in the error when the host
     * is not attached.
     */
    public static FragmentManager withArgument(String key, String value, Fragment dialog, Fragment host, String what) {
        Bundle arguments = new Bundle();
        arguments.putString(key, value);
        dialog.setArguments(arguments);
        if (host.getActivity() == null) {
            throw new IllegalStateException(what + " needs an attached host");
        }
        return host.requireActivity().getSupportFragmentManager();
    }
}
