/*
 * Backs a list where each row pairs an overlay profile with a three-choice spinner and a remove
 * button. getView recycles rows through a SpinnerRowHolder kept in the view tag and picks an icon
 * from the settings. It sets the spinner from the attachedProfiles entry for the item's id.
 * Spinner changes go to an ActionSpinnerListener bound to that row's settings. Every remove button
 * shares one click listener and carries its row's settings in its tag.
 */
package app.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.icons.AppIconLoader;
import app.overlay.iconpicker.ProfileSelectDialog;
import app.overlay.model.OverlayAppSettings;
import app.overlay.support.EventIcons;
import app.overlay.support.OverlayNames;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.model.dto.AttachedProfile;

import java.util.ArrayList;
import java.util.HashMap;

public final class GlobalProfileAdapter extends BaseAdapter {

    public final String TAG = GlobalProfileAdapter.class.getSimpleName();
    public final ArrayList items;
    public final FragmentActivity activity;
    public final ProfileSelectDialog controller;
    public final String[] spinnerOptions;
    /**
     * Maps an item's id to its attached profile; getView looks up each shown item here and uses
     * its action as the spinner position.
     */
    public final HashMap attachedProfiles;

    /**
     * One listener serves all remove buttons; getView stores each row's settings in the button tag
     * before attaching it.
     */
    public final androidx.appcompat.app.a_2 actionClickListener = new androidx.appcompat.app.a_2(this, 13);

    public GlobalProfileAdapter(FragmentActivity activity, ProfileSelectDialog controller, ArrayList<OverlayAppSettings> items,
                                HashMap<Integer, AttachedProfile> attachedProfiles) {
        this.activity = activity;
        this.controller = controller;
        this.items = items;
        this.attachedProfiles = attachedProfiles;
        // Labels for states 0, 1 and 2 in that order, so a spinner position equals the state
        // number, e.g. position 2 is state 2.
        spinnerOptions = new String[]{
                OverlayNames.getStateLabel(0),
                OverlayNames.getStateLabel(1),
                OverlayNames.getStateLabel(2)
        };
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return ((OverlayAppSettings) items.get(arg0));
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        OverlayAppSettings settings = ((OverlayAppSettings) items.get(arg0));
        SpinnerRowHolder holder;
        // A new row is inflated and its holder built only when no view is offered for reuse.
        if (arg1 == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            arg1 = inflater.inflate(R.layout.global_profile_selection_row, null);
            holder = new SpinnerRowHolder();
            holder.icon = (ImageView) arg1.findViewById(R.id.global_profile_selection_row_profile_icon);
            holder.label = (TextView) arg1.findViewById(R.id.global_profile_selection_row_profile_title);
            holder.spinner = (Spinner) arg1.findViewById(R.id.global_profile_selection_row_spinner);
            holder.removeButton = (ImageButton) arg1.findViewById(R.id.global_profile_selection_row_actions);
            holder.spinner.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, spinnerOptions));
            holder.spinner.setSelection(2);
            holder.removeButton.setTag(settings);
            arg1.setTag(holder);
        } else {
            holder = (SpinnerRowHolder) arg1.getTag();
            // Reset on reuse too, because a recycled row now stands for a different item.
            holder.removeButton.setTag(settings);
        }

        Drawable icon = settings.icon;
        String appPackage = settings.appPackage;
        // Icon order: a stored drawable, then the icon of the app package, then an event icon,
        // then the default.
        if (icon != null) {
            holder.icon.setImageDrawable(icon);
        } else if (appPackage != null && !appPackage.equals("")) {
            AppIconLoader.loadIcon(holder.icon.getContext(), settings.appPackage, holder.icon);
        } else {
            int type = settings.type;
            // Type 2 always tries an event icon, but type 3 only with an event type other than -1;
            // for example, type 3 with event type -1 gets the default icon.
            if ((type == 2 ||
                    (type == 3 && settings.eventType != -1))) {
                int icons = EventIcons.getEventIcon(settings.eventType);
                if (icons != -1) {
                    holder.icon.setImageResource(icons);
                } else {
                    holder.icon.setImageResource(R.drawable.app_default_icon);
                }
            } else {
                holder.icon.setImageResource(R.drawable.app_default_icon);
            }
        }

        holder.label.setText(settings.title);
        // Replaced on each bind so a recycled spinner reports against this row's settings.
        holder.spinner.setOnItemSelectedListener(new ActionSpinnerListener(this, settings));
        // Overrides the default selection of 2 made when the row was inflated.
        holder.spinner.setSelection(((AttachedProfile) attachedProfiles.get(settings.id)).action);
        holder.removeButton.setOnClickListener(actionClickListener);
        return arg1;
    }

}
