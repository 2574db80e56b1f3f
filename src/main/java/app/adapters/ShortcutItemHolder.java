/*
 * Holds one row of the shortcut picker, whose clickable parts each carry an entry index in their
 * view tag. onClick finds the row's ShortcutInfo in the adapter's items, takes the entry at that
 * index and runs its ShortcutAction with the ShortcutPickerFragment.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.u1_2;

import app.actions.ShortcutAction;
import app.ads.loader.SharedHolder;
import app.overlay.iconpicker.ShortcutPickerFragment;
import app.overlay.model.SidebarIcon;
import v4.ShortcutInfo;
import unnamed.ShortcutAdapter;

import java.util.ArrayList;

public final class ShortcutItemHolder extends u1_2 implements View.OnClickListener {
    public final ShortcutAdapter adapter;
    public final SharedHolder rowBinding;

    public ShortcutItemHolder(ShortcutAdapter adapter, SharedHolder rowBinding) {
        super((LinearLayout) rowBinding.first);
        this.adapter = adapter;
        this.rowBinding = rowBinding;
    }

    public final void onClick(View view) {
        ShortcutAdapter shortcutAdapter = adapter;
        Object obj = ((ArrayList) shortcutAdapter.items).get(h());

        // The tag must read as a decimal index, e.g. "2" picks the third entry; an entry without
        // an action is ignored.
        Object entry = ((ShortcutInfo) obj).entries
                .get(Integer.parseInt(view.getTag().toString()));

        SidebarIcon sidebarIcon = (SidebarIcon) entry;
        ShortcutPickerFragment fragment = (ShortcutPickerFragment) shortcutAdapter.fragment;
        ShortcutAction action = sidebarIcon.item;
        if (action != null) {
            action.execute(fragment);
        }
    }
}
