package app.callbacks;

import app.settings2.AppsTabFragment;

/**
 * Runs once the permissions a floating app asked for have been granted (kind 16): the apps tab
 * refreshes, so the app can be started with its permissions in place.
 */
public final class PermissionResultCallback implements Runnable {
    public final AppsTabFragment fragment;
    public final int kind;

    public PermissionResultCallback(AppsTabFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.isAdded()) {
            fragment.loadApps();
        }
    }
}
