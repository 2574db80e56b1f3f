package app.applist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Ties the overlay type picker to the editor that opened it: a picked row closes the picker
 * (fragment) and adds the overlay in the editor (activity).
 */
public final class AppListAdapter {
    public final FragmentActivity activity;
    public final Fragment fragment;

    public AppListAdapter(FragmentActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }
}
