/*
 * Plain holder for the five views of one profile row: container, icon, title, subtitle and action
 * button.
 */
package app.settings2;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ProfileItemViewHolder {
    public LinearLayout container;
    public AppCompatImageView icon;
    public TextView subtitle;
    public TextView title;
    public ImageButton actionButton;
}
