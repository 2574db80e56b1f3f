/*
 * Row holder for the installed-app list in MultiTypeRecyclerAdapter's mode 0: it keeps the icon
 * and name views, and a tap on the row hands that row's SidebarIcon to the adapter's
 * TriggerSelectBottomSheet through saveTrigger.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.u1_2;

import com.ixvinix.overlay.R;

import app.overlay.iconpicker.TriggerSelectBottomSheet;
import app.overlay.model.SidebarIcon;

public final class InstalledPackageViewHolder extends u1_2 implements View.OnClickListener {
    public final ImageView icon;
    public final TextView label;
    public final MultiTypeRecyclerAdapter owner;

    public InstalledPackageViewHolder(MultiTypeRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.owner = adapter;
        this.icon = (ImageView) itemView.findViewById(R.id.installed_packages_row_icon);
        this.label = (TextView) itemView.findViewById(R.id.installed_packages_row_app_name);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        MultiTypeRecyclerAdapter adapter = this.owner;
        TriggerSelectBottomSheet triggerSelectBottomSheet = adapter.controller;
        // The item is looked up by the index h() returns, so the owner's items must hold a
        // SidebarIcon at that index or the cast fails.
        SidebarIcon application = (SidebarIcon) adapter.items.get(h());
        triggerSelectBottomSheet.getClass();
        lf.g_2.e("application", application);
        triggerSelectBottomSheet.saveTrigger(application);
    }
}
