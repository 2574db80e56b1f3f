/*
 * Row for a sidebar template icon, bound to a SidebarIcon. When f_2.S returns true for the
 * fragment's context, a click creates an overlay from the template through OverlayManager,
 * restyles and refreshes the fragment's SideBar, broadcasts the reload-sidebar action and shows an
 * interstitial ad. Otherwise it opens an UpgradeToProDialogFragment.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.u1_2;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.sidebar.SideBar;
import com.bumptech.glide.f_2;

import app.dialogs.UpgradeToProDialogFragment;

import app.settings2.EditSidebarFragment;

import intrinsics.Intrinsics;

import app.ads.OverlayManager;

import app.overlay.model.SidebarIcon;

import app.util.AppUtils;

public final class SidebarViewHolder extends u1_2 implements View.OnClickListener {
    public final ContentAdapter listener;
    /**
     * Must be set before the first click, or onClick throws through
     * throwUninitializedPropertyAccessException.
     */
    public SidebarIcon application;
    public final ImageView iconView;
    public final AppCompatImageView proButton;
    public final TextView titleView;

    public SidebarViewHolder(ContentAdapter recyclerAdapter, View view) {
        super(view);
        this.listener = recyclerAdapter;
        View findViewById = view.findViewById(R.id.sidebar_item_profile_title);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById);
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.sidebar_item_profile_icon);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById2);
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.sidebar_item_pro);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById3);
        this.proButton = (AppCompatImageView) findViewById3;
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        ContentAdapter recyclerAdapter = this.listener;
        EditSidebarFragment editSidebarFragment = recyclerAdapter.getListener();
        SidebarIcon application = this.application;
        if (application != null) {
            editSidebarFragment.getClass();
            // The same fragment context from a0() is used for the check, for the OverlayManager
            // instance and for the broadcast.
            if (f_2.S(editSidebarFragment.a0())) {
                OverlayManager overlayManager = OverlayManager.getInstance(editSidebarFragment.a0());
                overlayManager.createOverlayFromTemplate(application);
                // The preview in the fragment's binding is restyled before its items are
                // refreshed, then the reload action is broadcast to this app.
                SideBar appDrawerView = (SideBar) editSidebarFragment.getBinding()
                        .sideBar;
                appDrawerView.applyStyle();
                appDrawerView.refreshItems();
                intent = new Intent();
                intent.setAction("com.ixvinix.overlay.service.SidebarService.BROADCAST_RELOAD_SIDEBAR_DATA");
                Context requireContext = editSidebarFragment.a0();
                AppUtils.sendBroadcastToSelf(requireContext, intent);
                // The interstitial ad is shown only on the branch that created an overlay.
                editSidebarFragment.showInterstitialAd();
            } else {
                // The dialog is given the source argument "sidebar" and shown on the fragment's
                // child fragment manager under the tag "upgradeDialog".
                UpgradeToProDialogFragment upgradeToProDialogFragment = new UpgradeToProDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("upgrade_to_pro_source_arg", "sidebar");
                upgradeToProDialogFragment.e0(bundle);
                FragmentManager childFragmentManager = editSidebarFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue("getChildFragmentManager(...)", childFragmentManager);
                upgradeToProDialogFragment.n0(childFragmentManager, "upgradeDialog");
            }
            // The adapter is told its data changed on both branches, whether or not an overlay was
            // created.
            recyclerAdapter.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("application");
        throw null;
    }
}
