/*
 * Binds one sidebar row and turns taps on its icon or title into actions. In edit mode (adapter
 * mode 0), a tap opens the edit popup. Otherwise, if the adapter has an activeSideBar, the tapped
 * entry is launched: profiles are switched through the overlay service and app overlays are opened
 * through OverlayManager. Preferences read from a content provider decide whether other profiles
 * are closed first and whether the sidebar is dismissed afterwards. The last tapped index is kept
 * in the sidebar's spareInt between taps.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.view.sidebar.SideBar;

import app.analytics.Analytics;
import app.analytics.Logger;
import core.AppContextHolder;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import app.overlay.ui.OverlayManager;
import touch.ItemTouchHelperViewHolder;
import app.util.AppUtils;

import java.util.ArrayList;

public final class SidebarItemHolder extends androidx.recyclerview.widget.u1_2 implements ItemTouchHelperViewHolder, View.OnClickListener {

    public final TextView title;

    public final AppCompatImageView icon;

    public final SidebarAdapter adapter;

    public final ImageView editIcon;

    public SidebarItemHolder(SidebarAdapter sidebarAdapter, View view) {
        super(view);
        this.adapter = sidebarAdapter;
        title = (TextView) view.findViewById(R.id.sidebar_item_profile_title);
        icon = (AppCompatImageView) view.findViewById(R.id.sidebar_item_profile_icon);
        editIcon = (ImageView) view.findViewById(R.id.sidebar_item_edit);
        icon.setOnClickListener(this);
        // The click listener is set on the icon and the title, not on the whole row view.
        title.setOnClickListener(this);
    }

    @Override // touch.ItemTouchHelperViewHolder
    public final void clearHighlight() {
        itemView.setBackgroundColor(0);
    }

    @Override // touch.ItemTouchHelperViewHolder
    public final void highlight() {
        // Sets the drag highlight background; clearHighlight resets the background to 0.
        itemView.setBackgroundColor(-3355444);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SidebarAdapter sidebarAdapter = this.adapter;
        if (sidebarAdapter.mode == 0) {
            PopupMenu popupMenu = new PopupMenu(sidebarAdapter.context, view);
            popupMenu.getMenuInflater().inflate(R.menu.sidebar_item_menu, popupMenu.getMenu());
            // Type 1 sends menu choices to SidebarMenuListener's holder branch, which handles the
            // position tip and removal.
            popupMenu.setOnMenuItemClickListener(new SidebarMenuListener(this, 1));
            popupMenu.show();
        } else if (sidebarAdapter.activeSideBar != null) {
            Logger l = Logger.INSTANCE;
            l.info(sidebarAdapter.tag, "Sidebar item clicked");
            SideBar sideBar = sidebarAdapter.activeSideBar;
            int adapterPosition = h();
            sideBar.getClass();
            // Analytics are logged for every non-edit tap, before the index is checked.
            Analytics.INSTANCE.logSelectContent("service usage", -1, "sidebar item click");
            Context context = sideBar.context;
            // Each failure case breaks out of this labeled block to the hide-on-click check below,
            // so the sidebar can still be dismissed when nothing was launched.
            handleClick: {
                // A -1 from h() skips all item handling.
                if (adapterPosition != -1) {
                    Uri uri = com.bumptech.glide.d_2.e(4, 0, "prefs_sidebar_close_profiles");
                    Cursor cursor = AppContextHolder.getContext().getContentResolver().query(uri, null, null, null, null, null);
                    int closeProfiles;
                    if (cursor != null && cursor.moveToFirst()) {
                        closeProfiles = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
                        // The fallback is 0, so other profiles are closed only when the stored
                        // value is 1.
                        if (closeProfiles == 0) {
                            closeProfiles = 0;
                        }
                        cursor.close();
                    } else {
                        closeProfiles = 0;
                    }
                    // Example: with closing on, spareInt 2 and a tap at 4, the close-all broadcast
                    // is sent and spareInt becomes 4; a second tap at 4 sends nothing.
                    if (closeProfiles == 1 && sideBar.spareInt != adapterPosition) {
                        AppUtils.sendBroadcastToSelf(sideBar.getContext(), new Intent(OverlayService.CLOSE_ALL_ACTION));
                    }
                    // spareInt is updated even when closing is off, so turning it on later
                    // compares against the latest tap.
                    sideBar.spareInt = adapterPosition;
                    ArrayList items = sideBar.items;
                    if (items != null && items.size() > 0) {
                        String tags = sideBar.tag;
                        l.info(tags, "handleSidebarItemClicked");
                        // The type check and both lookups use sideBar.items with the index from
                        // h(), not the adapter's own list.
                        boolean isProfile = sideBar.items.get(adapterPosition) instanceof OverlayAppSettings;
                        OverlayManager overlayManager = OverlayManager.INSTANCE;
                        if (isProfile) {
                            OverlayAppSettings overlayAppSettings;
                            try {
                                // A null entry or a failed cast ends handling; only the cast
                                // failure is logged.
                                overlayAppSettings = (OverlayAppSettings) sideBar.items.get(adapterPosition);
                                if (overlayAppSettings == null) {
                                    break handleClick;
                                }
                            } catch (Exception e) {
                                l.error(tags, "handleSidebarItemClicked: failed to parse profile", e);
                                break handleClick;
                            }
                            // If the service is running, it gets a broadcast with the profile id.
                            // Otherwise the service is started with START_TYPE 3 and the same id.
                            if (OverlayManager.isOverlayServiceRunning(context)) {
                                l.info(tags, "Service is running, sending request");
                                Intent intent = new Intent(OverlayService.GLOBAL_PROFILE_STATUS_CHANGED_ACTION);
                                intent.putExtra(OverlayService.EXTRA_PROFILE_ID, overlayAppSettings.id);
                                AppUtils.sendBroadcastToSelf(context, intent);
                            } else {
                                l.info(tags, "Service is NOT running, starting.");
                                Intent intent = new Intent(context, OverlayService.class);
                                intent.putExtra(OverlayService.START_TYPE, 3);
                                intent.putExtra(OverlayService.EXTRA_PROFILE_ID, overlayAppSettings.id);
                                overlayManager.startServiceSafely(intent);
                            }
                        } else if (sideBar.items.get(adapterPosition) instanceof OverlayConfig) {
                            OverlayConfig overlayConfig;
                            try {
                                overlayConfig = (OverlayConfig) sideBar.items.get(adapterPosition);
                                if (overlayConfig == null) {
                                    break handleClick;
                                }
                            } catch (Exception e2) {
                                l.error(tags, "handleSidebarItemClicked: failed to parse overlay", e2);
                                break handleClick;
                            }
                            // Configs of type 7 run their click action; every other type is
                            // launched as an overlay app.
                            if (overlayConfig.type != 7) {
                                overlayManager.launchOverlayApp(context, overlayConfig);
                            } else {
                                overlayManager.startClickAction(context, overlayConfig);
                            }
                        }
                    }
                }
            }
            Uri uri = com.bumptech.glide.d_2.e(4, 1, "prefs_sidebar_hide_on_click");
            Cursor cursor = AppContextHolder.getContext().getContentResolver().query(uri, null, null, null, null, null);
            int hideOnClick;
            // Unlike the other settings in this class, this one falls back to 1. The sidebar is
            // therefore dismissed after a tap unless some other value is stored.
            if (cursor != null && cursor.moveToFirst()) {
                hideOnClick = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
                if (hideOnClick == 1) {
                    hideOnClick = 1;
                }
                cursor.close();
            } else {
                hideOnClick = 1;
            }
            if (hideOnClick == 1) {
                AppUtils.sendBroadcastToSelf(context, new Intent("com.ixvinix.overlay.service.SidebarService.ACTION_CLICK_OUTSIDE"));
            }
        }
    }
}
