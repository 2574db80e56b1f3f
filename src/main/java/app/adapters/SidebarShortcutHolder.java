/*
 * Row holder for a shortcut choice. When f_2.S passes for the fragment's context, a tap runs the
 * row's ShortcutAction against the adapter's listener fragment. Otherwise it shows
 * UpgradeToProDialogFragment with the source "sidebar". Either way, the whole adapter is then
 * notified of a data change. shortcut must be assigned before the first tap.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.overlay.R;

import app.actions.ShortcutAction;
import app.dialogs.UpgradeToProDialogFragment;
import app.overlay.model.SidebarIcon;

public final class SidebarShortcutHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ContentAdapter adapter;

    public final TextView title;

    public final ImageView icon;

    public final AppCompatImageView proIcon;

    public SidebarIcon shortcut;

    public SidebarShortcutHolder(ContentAdapter contentAdapter, View view) {
        super(view);
        adapter = contentAdapter;
        View findViewById = view.findViewById(R.id.sidebar_item_profile_title);
        lf.g_2.d("findViewById(...)", findViewById);
        title = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.sidebar_item_profile_icon);
        lf.g_2.d("findViewById(...)", findViewById2);
        icon = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.sidebar_item_pro);
        lf.g_2.d("findViewById(...)", findViewById3);
        proIcon = (AppCompatImageView) findViewById3;
        // The whole row is the click target; title, icon and proIcon have no listeners of their
        // own.
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContentAdapter contentAdapter = this.adapter;
        Fragment fragment = contentAdapter.getListener();
        SidebarIcon sidebarIcon = this.shortcut;
        // A missing shortcut goes through lf.g_2.h and then throw null, which throws
        // NullPointerException if reached.
        if (sidebarIcon == null) {
            lf.g_2.h("shortcut");
            throw null;
        }
        fragment.getClass();
        if (com.bumptech.glide.f_2.S(fragment.requireContext())) {
            ShortcutAction action = sidebarIcon.item;
            // A shortcut without an action does nothing here, but the adapter is still notified
            // below.
            if (action != null) {
                action.onClick(fragment);
            }
        } else {
            UpgradeToProDialogFragment upgradeToProDialogFragment = new UpgradeToProDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("upgrade_to_pro_source_arg", "sidebar");
            upgradeToProDialogFragment.e0(bundle);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            lf.g_2.d("getChildFragmentManager(...)", childFragmentManager);
            // After e0 receives the bundle with the source, the dialog passes the fragment's child
            // manager and the tag "upgradeDialog" to n0.
            upgradeToProDialogFragment.n0(childFragmentManager, "upgradeDialog");
        }
        // Runs on both paths, so every row is rebound after each tap.
        contentAdapter.notifyDataSetChanged();
    }
}
