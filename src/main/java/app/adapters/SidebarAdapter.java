/*
 * Feeds the sidebar list by binding each SidebarEntry into a SidebarItemHolder. A profile
 * (OverlayAppSettings) shows its title and bound icon; an app overlay (OverlayConfig) takes its
 * label and icon from the package manager. Text visibility, text size and the selected-item color
 * are read from a content provider on every bind. Drag and swipe callbacks reorder or remove
 * entries in the shared items list, and removals are passed on to activeSideBar. mode starts at 1;
 * mode 0 shows the edit icon and enables drag on long click and the edit menu.
 */
package app.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.sidebar.SideBar;

import app.analytics.Logger;
import core.AppContextHolder;
import entries.SidebarEntry;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import app.overlay.ui.IconBinder;
import app.overlay.support.Prefs;
import tasks.DeferredTask;
import touch.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class SidebarAdapter extends androidx.recyclerview.widget.NotifyingAdapter implements ItemTouchHelperAdapter {

    /**
     * Shared with the caller; moves and dismissals change this list in place.
     */
    public final ArrayList<SidebarEntry> items;

    public final String tag = SidebarAdapter.class.getSimpleName();

    public final Context context;

    public final SideBar sideBar;

    public int mode;

    public final SideBar activeSideBar;

    /**
     * Ids of profiles drawn in the indicator color; onBindViewHolder checks OverlayAppSettings.id
     * against this set.
     */
    public final HashSet<String> selectedPackages = new HashSet<>();

    public SidebarAdapter(Context context, ArrayList<SidebarEntry> arrayList, SideBar sideBar, SideBar sideBar2) {
        new ArrayList();
        this.context = context;
        this.sideBar = sideBar;
        this.items = arrayList;
        this.mode = 1;
        this.activeSideBar = sideBar2;
    }

    @Override // touch.ItemTouchHelperAdapter
    public final void onClearView() {
    }

    @Override // touch.ItemTouchHelperAdapter
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override // touch.ItemTouchHelperAdapter
    public final void onItemDismiss(int i) {
        // Any exception from the removal or the calls after it is logged and swallowed, not
        // rethrown.
        try {
            SideBar sideBar = this.activeSideBar;
            if (sideBar != null) {
                sideBar.removeItem((SidebarEntry) items.get(i));
            }
            a_3.f(i, 1);
            h();
        } catch (Exception e2) {
            Logger.INSTANCE.logError(tag, "Can't dismiss sidebar item", e2, true);
        }
    }

    @Override // touch.ItemTouchHelperAdapter
    public final boolean onItemMove(int i, int i2) {
        // The list is swapped first, then the move is reported, then a DeferredTask holding this
        // adapter runs on a new thread.
        Collections.swap(items, i, i2);
        a_3.c(i, i2);
        new Thread(new DeferredTask(this, 29)).start();
        return true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SidebarItemHolder sidebarItemHolder2 = (SidebarItemHolder) viewHolder;
        SidebarEntry sidebarEntry = (SidebarEntry) items.get(i);
        Uri uri = com.bumptech.glide.d_2.e(4, 0, "prefs_sidebar_show_text");
        Cursor cursor = AppContextHolder.getContext().getContentResolver().query(uri, null, null, null, null, null);
        int shouldShow;
        // With no cursor or no row, the fallback is 0, so text is shown only when the stored value
        // is 1.
        if (cursor != null && cursor.moveToFirst()) {
            shouldShow = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
            if (shouldShow == 0) {
                shouldShow = 0;
            }
            cursor.close();
        } else {
            shouldShow = 0;
        }
        TextView textView = sidebarItemHolder2.title;
        if (shouldShow == 1) {
            textView.setVisibility(View.VISIBLE);
            int textSize = 17;
            Uri sizeUri = com.bumptech.glide.d_2.e(2, 17, "prefs_sidebar_text_size");
            Cursor sizeCursor = AppContextHolder.getContext().getContentResolver().query(sizeUri, null, null, null, null, null);
            // Size falls back to 17. A stored -2 or 17 keeps 17, and any other stored value, say
            // 20, replaces it.
            if (sizeCursor != null && sizeCursor.moveToFirst()) {
                int storedSize = sizeCursor.getInt(sizeCursor.getColumnIndexOrThrow("value"));
                if (storedSize != -2 && storedSize != 17) {
                    textSize = storedSize;
                }
                sizeCursor.close();
            }
            textView.setTextSize(textSize);
            textView.setTextColor(Prefs.getSidebarTextColor());
        } else {
            textView.setVisibility(View.GONE);
        }
        textView.setTextColor(Prefs.getSidebarTextColor());
        if (mode == 0) {
            sidebarItemHolder2.editIcon.setVisibility(View.VISIBLE);
        }
        // Text and image are cleared first because RecyclerView reuses holders. Without this, a
        // previous row's label or icon would remain when the lookups below fail.
        textView.setText("");
        AppCompatImageView appCompatImageView = sidebarItemHolder2.icon;
        appCompatImageView.setImageDrawable(null);
        if (sidebarEntry instanceof OverlayAppSettings) {
            OverlayAppSettings overlayAppSettings = (OverlayAppSettings) sidebarEntry;
            textView.setText(overlayAppSettings.title);
            // Only selected profiles get the indicator color, with the same fallback rule as the
            // text size: a stored -2 or the default value keeps the default.
            if (selectedPackages.contains(overlayAppSettings.id)) {
                int indicatorColor = -13388315;
                Uri colorUri = com.bumptech.glide.d_2.e(2, -13388315, "prefs_sidebar_indicator_color");
                Cursor colorCursor = AppContextHolder.getContext().getContentResolver().query(colorUri, null, null, null, null, null);
                if (colorCursor != null && colorCursor.moveToFirst()) {
                    int storedColor = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("value"));
                    if (storedColor != -2 && storedColor != -13388315) {
                        indicatorColor = storedColor;
                    }
                    colorCursor.close();
                }
                textView.setTextColor(indicatorColor);
            }
            IconBinder.bindIcon(overlayAppSettings, appCompatImageView, true);
        } else {
            // Every entry that is not an OverlayAppSettings is cast to OverlayConfig, and its
            // clickAction is used as the package name.
            OverlayConfig overlayConfig = (OverlayConfig) sidebarEntry;
            String str = overlayConfig.clickAction;
            PackageManager packageManager = context.getPackageManager();
            try {
                textView.setText(packageManager.getApplicationLabel(packageManager.getApplicationInfo(str, 0)));
                if (overlayConfig.icon == null) {
                    appCompatImageView.setImageDrawable(packageManager.getApplicationIcon(str));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // A config-supplied icon always replaces the package icon, which is loaded only when
            // the config has no icon.
            Drawable drawable = overlayConfig.icon;
            if (drawable != null) {
                appCompatImageView.setImageDrawable(drawable);
            }
        }
        // Width and height both come from the same icon size preference, so icons are square.
        appCompatImageView.getLayoutParams().height = com.bumptech.glide.f_2.n(context, Prefs.getSidebarIconSize());
        appCompatImageView.getLayoutParams().width = com.bumptech.glide.f_2.n(context, Prefs.getSidebarIconSize());
        // A new long-click listener is attached on each bind so that it refers to this holder.
        appCompatImageView.setOnLongClickListener(new SidebarItemLongClickListener(this, sidebarItemHolder2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sidebar_item, viewGroup, false);
        return new SidebarItemHolder(this, inflate);
    }
}
