/*
 * Reloads an EditSidebarTabFragment whenever a broadcast arrives. onReceive ignores the intent's
 * contents and calls loadForState on the fragment passed to the constructor.
 */
package com.ixvinix.overlay.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.settings2.EditSidebarTabFragment;

public final class SidebarTabFragment$EditSidebarTabFragment$RefreshReceiver extends BroadcastReceiver {
    public final EditSidebarTabFragment fragment;

    public SidebarTabFragment$EditSidebarTabFragment$RefreshReceiver(EditSidebarTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        fragment.loadForState();
    }
}
