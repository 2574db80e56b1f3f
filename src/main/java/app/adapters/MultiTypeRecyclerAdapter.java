/*
 * Drives a recycler list in one of four modes fixed at construction: mode 0 shows SidebarIcon
 * apps, mode 1 ActionItem actions, mode 2 trigger codes held as Integers, and any other mode
 * DeviceInfo entries. j creates the holder type for the mode, and i casts the holder back to that
 * same type and the item to the mode's model class, so the items list must hold that class. The
 * holders read items, activity and controller back from this adapter when bound or clicked.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.u1_2;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;

import core.AppContext;
import app.icons.AppIconLoader;
import app.overlay.iconpicker.TriggerSelectBottomSheet;
import app.overlay.model.ActionItem;
import app.overlay.model.DeviceInfo;
import app.overlay.model.SidebarIcon;
import app.overlay.support.OverlayNames;
import app.util.StringFormatter;

import java.util.ArrayList;

public final class MultiTypeRecyclerAdapter extends u0_2 {
    public ArrayList<?> items;
    public FragmentActivity activity;
    public TriggerSelectBottomSheet controller;
    public final int mode;

    /**
     * Leaves items, activity and controller null; they are public and must be set before e, i or j
     * run.
     */
    public MultiTypeRecyclerAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Stores the hosting activity, the list to show and the bottom sheet that row clicks report
     * to.
     */
    public MultiTypeRecyclerAdapter(FragmentActivity context, ArrayList<?> items, TriggerSelectBottomSheet controller, int mode) {
        this.mode = mode;
        this.activity = context;
        this.items = items;
        this.controller = controller;

    }

    @Override
    public final int e() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
               return this.items.size();
        }
    }

    @Override
    public final void i(u1_2 holder, int position) {
        String hint = "";
        switch (this.mode) {
            case 0: {
                InstalledPackageViewHolder applicationViewHolder = (InstalledPackageViewHolder) holder;
                SidebarIcon sidebarIcon = (SidebarIcon) this.items.get(position);
                // The row label shows the subtitle, and the icon is loaded from packageName.
                applicationViewHolder.label.setText(sidebarIcon.subtitle);
                ImageView iconView = applicationViewHolder.icon;
                AppIconLoader.loadIcon(iconView.getContext(), sidebarIcon.packageName,
                        iconView);
                return;
            }
            case 1: {
                TintedIconViewHolder tintedViewHolder = (TintedIconViewHolder) holder;
                ActionItem actionItem = (ActionItem) this.items.get(position);
                // The title always ends with a space, followed by the requires_pro text or
                // nothing.
                StringBuilder b2 = new StringBuilder()
                        .append(actionItem.title)
                        .append(" ");
                String title = "";
                switch (actionItem.actionId) {
                    // these actions need Pro
                    case 9:
                    case 10:
                    case 12:
                    case 13: {
                        // For action ids 9, 10, 12 and 13 the suffix is requires_pro when f_2.S
                        // returns false for the activity and empty otherwise; other ids never get
                        // a suffix.
                        boolean isPro = com.bumptech.glide.f_2.S(tintedViewHolder.owner.activity);
                        title = !isPro ? tintedViewHolder.owner.activity.getString(R.string.requires_pro) : "";
                        break;
                    }
                    default:
                        break;
                }
                String c2 = b2.append(title).toString();
                tintedViewHolder.title.setText(c2);
                tintedViewHolder.icon.setImageResource(actionItem.iconRes);
                return;
            }
            case 2: {
                TriggerViewHolder triggerViewHolder1 = (TriggerViewHolder) holder;
                Integer num1 = (Integer) this.items.get(position);
                // The entry is unboxed for the switch below, so the items in this mode must not be
                // null.
                String info2 = OverlayNames.getTriggerName(num1, true);
                triggerViewHolder1.infoText.setText(info2);
                switch (num1) {
                    case 0: {
                        OverlaysApp overlaysApp = OverlaysApp.instance;
                        // Code 0 joins the manual hint and the quick tile hint with a comma and a
                        // space.
                        hint = StringFormatter.concat(AppContext.get().getString(R.string.trigger_manual_hint), ", ", AppContext.get().getString(R.string.trigger_quick_tile_hint));
                        break;
                    }
                    case 1: {
                        OverlaysApp overlaysApp = OverlaysApp.instance;
                        hint = StringFormatter.getString(R.string.trigger_always_on_hint, "getString(...)");
                        break;
                    }
                    case 2: {
                        OverlaysApp overlaysApp = OverlaysApp.instance;
                        hint = StringFormatter.getString(R.string.trigger_launcher_shortcut_hint, "getString(...)");
                        break;
                    }
                    case 3: {
                        OverlaysApp overlaysApp = OverlaysApp.instance;
                        hint = StringFormatter.getString(R.string.trigger_home_button_hint, "getString(...)");
                        break;
                    }
                    case 4: {
                        OverlaysApp overlaysApp = OverlaysApp.instance;
                        hint = StringFormatter.getString(R.string.trigger_lock_screen_hint, "getString(...)");
                        break;
                    }
                    case 5: {
                        OverlaysApp overlaysApp = OverlaysApp.instance;
                        hint = StringFormatter.getString(R.string.trigger_application_hint, "getString(...)");
                        break;
                    }
                    case 6: {
                        OverlaysApp overlaysApp = OverlaysApp.instance;
                        hint = StringFormatter.getString(R.string.trigger_event_hint, "getString(...)");
                        break;
                    }
                    // Codes outside 0 to 6 keep the empty hint, which also clears text left on a
                    // recycled row.
                    default:
                        break;
                }
                triggerViewHolder1.hintText.setText(hint);
                return;
            }
            default: {
                TriggerViewHolder2 triggerViewHolder2 = (TriggerViewHolder2) holder;
                DeviceInfo deviceInfo2 = (DeviceInfo) this.items.get(position);
                // Info and hint are copied straight from the DeviceInfo.
                triggerViewHolder2.info.setText(deviceInfo2.info);
                triggerViewHolder2.hint.setText(deviceInfo2.hint);
                return;
            }

        }

    }

    @Override
    public final u1_2 j(ViewGroup parent, int viewType) {
        Object holder = null;
        View itemView;
        switch (this.mode) {
            case 0:
                itemView = LayoutInflater.from(this.activity).inflate(R.layout.installed_packages_row,
                        parent, false);

                holder = new InstalledPackageViewHolder(this, itemView);

                return (u1_2) holder;
            case 1:
                itemView = LayoutInflater.from(this.activity).inflate(R.layout.tinted_icon_row_item,
                        parent, false);
                holder = new TintedIconViewHolder(this, itemView);

                return (u1_2) holder;
            case 2:
                itemView = LayoutInflater.from(this.activity).inflate(R.layout.trigger_list_item,
                        parent, false);
                holder = new TriggerViewHolder(this, itemView);
                return (u1_2) holder;
            default:
                // Modes 2 and above share the trigger_list_item layout, but only mode 2 gets
                // TriggerViewHolder; the others get TriggerViewHolder2, whose click copies
                // DeviceInfo into the pending event.
                itemView = LayoutInflater.from(this.activity).inflate(R.layout.trigger_list_item,
                        parent, false);
                holder = new TriggerViewHolder2(this, itemView);
                return (u1_2) holder;

        }



    }
}
