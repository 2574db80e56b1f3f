/*
 * Backs three kinds of list rows with one BaseAdapter, picked by the final mode field: mode 0
 * lists OverlayAppSettings items with their icons, mode 1 lists icon packs with the icon each pack
 * supplies, and any other mode lists OverlayAppSettings items in a compact icon-and-title row.
 * Count, item and id work the same in every mode; only getView differs, inflating a row layout
 * when no recycled view is given and filling it from the item at that position.
 */
package app.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixvinix.overlay.R;

import app.ads.IconPack;
import app.icons.AppIconLoader;
import app.overlay.model.OverlayAppSettings;
import app.overlay.support.EventIcons;

import java.util.ArrayList;
import java.util.Locale;

public final class MultiModeListAdapter extends BaseAdapter {
    public FragmentActivity activity;
    public ArrayList items;
    public final int mode;

    /**
     * This constructor always uses mode 0.
     */
    public MultiModeListAdapter(FragmentActivity activity, ArrayList items) {
        this.mode = 0;
        this.activity = activity;
        this.items = items;
    }

    /**
     * Leaves activity and items null; both are public and must be set first, since every method
     * reads items and getView inflates from activity.
     */
    public MultiModeListAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getCount() {
        switch(this.mode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final Object getItem(int i) {
        switch(this.mode) {
            case 0:
                return items.get(i);
            case 1:
                return items.get(i);
            default:
                return items.get(i);
        }
    }

    @Override
    public final long getItemId(int i) {
        switch(this.mode) {
            case 0:
                // Ids are the positions in every mode.
                return (long)i;
            case 1:
                return (long)i;
            default:
                return (long)i;
        }
    }

    @Override
    public final View getView(int position, View view2, ViewGroup parent) {
        TextView name;
        ImageView icon;
        IconPack iconPack;
        PackageManager packageManager;
        String packageName;
        String componentString;
        String iconDrawable;
        switch(this.mode) {
            case 0:
                OverlayAppSettings item = (OverlayAppSettings) this.items.get(position);
                if(view2 == null) {
                    LayoutInflater inflater2 = LayoutInflater.from(activity);
                    // Inflated with a null parent, so the row root's layout params are not
                    // resolved against the list.
                    view2 = inflater2.inflate(R.layout.choose_profile_activity_row, null);
                }
                TextView textView = view2.findViewById(R.id.choose_profile_activity_row_label);
                ImageView imageView = view2.findViewById(R.id.choose_profile_activity_row_icon);
                if(textView != null) {
                    textView.setText(item.title);
                }
                // Icon choice order: a drawable already on the item, then the app icon loaded from
                // appPackage when it is non-empty, else the default icon.
                if(item.icon != null) {
                    imageView.setImageDrawable(item.icon);
                } else {
                    String appPackage = item.appPackage;
                    if(appPackage != null && !appPackage.equals("")) {
                        Context context = imageView.getContext();
                        AppIconLoader.loadIcon(context, item.appPackage, imageView);
                    } else {
                        imageView.setImageResource(R.drawable.app_default_icon);
                    }
                }
                return view2;
            case 1:
                if(view2 == null) {
                    view2 = LayoutInflater.from(activity).inflate(R.layout.installed_packages_row, null, false);
                }
                IconPack iconPackItem = (IconPack) items.get(position);
                icon = view2.findViewById(R.id.installed_packages_row_icon);
                name = view2.findViewById(R.id.installed_packages_row_app_name);
                name.setText(iconPackItem.label);
                Drawable drawable = null;
                packageName = iconPackItem.packageName;
                iconPack = iconPackItem;
                // Loads the pack on first use only, so later rows reuse its iconMap and resources.
                if(!iconPack.loaded) {
                    iconPack.load();
                }
                // Looks up the launch activity of the pack's own packageName through the host
                // activity's PackageManager; with no launch intent the component string stays
                // null.
                packageManager = ((FragmentActivity)iconPack.host.activity).getPackageManager();
                if(packageManager.getLaunchIntentForPackage(packageName) != null) {
                    // ComponentName.toString gives text of the form ComponentInfo{package/class},
                    // which is what the fallback below slices.
                    componentString = packageManager.getLaunchIntentForPackage(packageName).getComponent().toString();
                }
                else {
                    componentString = null;
                }

                // A non-null value from iconMap for that component string is taken as the drawable
                // name to load.
                iconDrawable = (String) iconPack.iconMap.get(componentString);
                if (iconDrawable != null) {
                    drawable = iconPack.loadDrawable(iconDrawable);
                } else if (componentString != null) {
                    // derive the drawable name from the component, e.g. {pkg/cls} -> pkg_cls
                    int start = componentString.indexOf("{") + 1;
                    int end = componentString.indexOf("}", start);

                    if (end > start) {
                        // For ComponentInfo{com.example.app/com.example.app.Main} the slice
                        // com.example.app/com.example.app.Main becomes
                        // com_example_app_com_example_app_main after lowercasing in the default
                        // locale and replacing dots and slashes.
                        String resourceName = componentString.substring(start, end).toLowerCase(Locale.getDefault()).replace(".", "_").replace("/", "_");
                        int id = iconPack.resources.getIdentifier(resourceName, "drawable", iconPack.packageName);

                        // getIdentifier returns 0 when the pack has no drawable of that name, so
                        // only a found name is loaded.
                        if (id > 0) {
                            drawable = iconPack.loadDrawable(resourceName);
                        }
                    }
                }
                // When no drawable was found this sets null, clearing any icon left on a recycled
                // row.
                icon.setImageDrawable(drawable);
                return view2;
            default:
                if(view2 == null) {
                    view2 = LayoutInflater.from(activity).inflate(R.layout.icon_row_item, null, false);
                }
                item = (OverlayAppSettings) items.get(position);
                icon = view2.findViewById(R.id.item_icon);
                name = view2.findViewById(R.id.item_title);
                if(item.icon != null) {
                    icon.setImageDrawable(item.icon);
                } else {
                    String appPackage2 = item.appPackage;
                    if(appPackage2 != null && !appPackage2.equals("")) {
                        Context context2 = icon.getContext();
                        AppIconLoader.loadIcon(context2, item.appPackage, icon);
                    } else {
                        int type = item.type;
                        // && binds tighter than ||, so type 2 always tries an event icon, type 3
                        // only when eventType is not -1, and every other type gets the default
                        // icon.
                        if(type == 2 || type == 3 && item.eventType != -1) {
                            int eventIcon = EventIcons.getEventIcon(item.eventType);
                            // -1 means no event icon, and the default icon is shown.
                            if(eventIcon != -1) {
                                icon.setImageResource(eventIcon);
                            } else {
                                icon.setImageResource(R.drawable.app_default_icon);
                            }
                        } else {
                            icon.setImageResource(R.drawable.app_default_icon);
                        }
                    }
                }
                name.setText(item.title);
                return view2;
        }
    }
}
