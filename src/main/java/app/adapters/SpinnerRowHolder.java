/*
 * Caches one row's remove button, spinner, icon and label views for reuse across binds.
 */
package app.adapters;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public final class SpinnerRowHolder {
    public ImageButton removeButton;
    public Spinner spinner;
    public ImageView icon;
    public TextView label;
}
