/*
 * Supplies launcher apps as SidebarIcon rows in one of three layouts chosen by mode. The
 * constructor fetches the app list and, in mode 0, puts a Clear entry marked with the package name
 * "nothing" at the top. getView shows that entry's own drawable and loads every other icon by
 * package name.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AppLauncher;
import app.compat.ContextDrawables;
import app.icons.AppIconLoader;
import app.overlay.model.SidebarIcon;

import com.ixvinix.overlay.R;

import java.util.ArrayList;

public final class IconChoiceAdapter extends BaseAdapter {
    public final Activity context;
    /**
     * Modes 0 and 2 use the installed-packages row with the app name, and mode 1 uses the
     * icon-only dialog item; only mode 0 gets the Clear entry.
     */
    public final int mode;
    public ArrayList<SidebarIcon> items;

    public IconChoiceAdapter(Activity activity, int mode) {
        this.context = activity;
        this.mode = mode;
        if (this.items == null) {
            this.items = AppLauncher.getInstance(activity).getLauncherApps();
            // Reads element 0, so the list must hold at least one app; the Clear entry is skipped
            // when the first element already carries the "nothing" marker.
            if (mode == 0 && !((SidebarIcon) this.items.get(0)).packageName.equals("nothing")) {
                SidebarIcon sidebarIcon = new SidebarIcon();
                sidebarIcon.icon = ContextDrawables.getDrawable(activity, R.drawable.app_default_icon);
                sidebarIcon.subtitle = activity.getString(R.string.clear);
                // getView checks this marker to show the stored drawable instead of loading an
                // icon.
                sidebarIcon.packageName = "nothing";
                this.items.add(0, sidebarIcon);
                return;
            }
            return;
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ImageView imageView;
        SidebarIcon item = items.get(position);
        int currentMode = mode;
        Activity activity = context;
        if (currentMode != 0) {
            if (currentMode != 1) {
                if (currentMode != 2) {
                    imageView = null;
                } else {
                    if (view == null) {
                        // Mode 2 inflates without a parent, the same as mode 0.
                        view = LayoutInflater.from(activity).inflate(R.layout.installed_packages_row, (ViewGroup) null, false);
                    }
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.installed_packages_row_icon);
                    ((TextView) view.findViewById(R.id.installed_packages_row_app_name)).setText(item.subtitle);
                    imageView = imageView2;
                }
            } else {
                if (view == null) {
                    // Mode 1 inflates against the parent without attaching, so the item gets
                    // layout parameters from the parent.
                    view = LayoutInflater.from(activity).inflate(R.layout.select_icon_dialog_item, viewGroup, false);
                }
                imageView = (ImageView) view.findViewById(R.id.select_icon_dialog_item_icon);
            }
        } else {
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.installed_packages_row, (ViewGroup) null, false);
            }
            ImageView imageView3 = (ImageView) view.findViewById(R.id.installed_packages_row_icon);
            ((TextView) view.findViewById(R.id.installed_packages_row_app_name)).setText(item.subtitle);
            imageView = imageView3;
        }
        // Only mode 0, at position 0, with the "nothing" marker uses the stored drawable; the same
        // entry in mode 2, or any later row, is loaded by package name.
        if (currentMode != 0 || position != 0 || !item.packageName.equals("nothing")) {
            AppIconLoader.loadIcon(imageView.getContext(), item.packageName, imageView);
        } else {
            imageView.setImageDrawable(item.icon);
        }
        return view;
    }

}
