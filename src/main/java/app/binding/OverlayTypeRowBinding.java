package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvinix.overlay.R;

/**
 * One row of the overlay type picker (overlay_type_row): a LinearLayout holding the type's icon
 * and its name. The adapter fills the row's ImageView and TextView children.
 */
public final class OverlayTypeRowBinding {
    public final LinearLayout root;
    public final AppCompatImageView icon;
    public final AppCompatTextView name;

    public OverlayTypeRowBinding(LinearLayout root, AppCompatImageView icon, AppCompatTextView name) {
        this.root = root;
        this.icon = icon;
        this.name = name;
    }

    /**
     * Inflates overlay_type_row, attached to parent only when attachToParent is true. A missing
     * child ends in a NullPointerException naming its id.
     */
    public static OverlayTypeRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.overlay_type_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id = R.id.overlay_type_row_icon;
        AppCompatImageView icon = (AppCompatImageView) view.findViewById(R.id.overlay_type_row_icon);
        if (icon != null) {
            id = R.id.overlay_type_row_name;
            AppCompatTextView name = (AppCompatTextView) view.findViewById(R.id.overlay_type_row_name);
            if (name != null) {
                return new OverlayTypeRowBinding((LinearLayout) view, icon, name);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
