package androidx.appcompat.widget;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvinix.overlay.R;

import app.overlay.model.OverlayAppSettings;
import app.settings2.ProfilesFragment;

/**
 * A list adapter whose kind picks the list it fills:
 * 1: the profiles list of ProfilesFragment (profiles_list_row per profile): the icon selects the
 * row for batch actions, the overflow button opens the profile's menu and a tap on the row toggles
 * the profile. Each of those views carries the row's profile as its tag. Selected rows are shown
 * activated, and profiles that are off are dimmed. A long press on a row is handed to the
 * fragment's list long-press listener.
 */
public final class c2_2 extends BaseAdapter {
    public final Object owner;
    public final int kind;

    public c2_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private ProfilesFragment fragment() {
        return (ProfilesFragment) owner;
    }

    @Override
    public int getCount() {
        return fragment().profiles == null ? 0 : fragment().profiles.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment().profiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ((OverlayAppSettings) getItem(position)).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfilesFragment fragment = fragment();
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.profiles_list_row, parent, false);
        OverlayAppSettings profile = (OverlayAppSettings) getItem(position);

        ImageView icon = row.findViewById(R.id.profiles_row_icon);
        TextView title = row.findViewById(R.id.profiles_row_title);
        View overflow = row.findViewById(R.id.profiles_row_overflow);

        title.setText(profile.title);
        icon.setImageDrawable((Drawable) profile.icon);
        row.setActivated(fragment.selectedProfiles != null && fragment.selectedProfiles.contains(Integer.valueOf(profile.id)));
        row.setAlpha(profile.isOn ? 1f : 0.5f);

        icon.setTag(profile);
        icon.setOnClickListener(fragment.contextListenerTwo);
        overflow.setTag(profile);
        overflow.setOnClickListener(fragment.contextListenerThree);
        row.setTag(profile);
        row.setOnClickListener(fragment.contextListenerFour);
        // The row takes the taps, so the list's long-press handling is handed on from here.
        row.setOnLongClickListener(v -> fragment.itemLongClickListener.onItemLongClick((AdapterView<?>) parent, v, position, getItemId(position)));
        return row;
    }
}
