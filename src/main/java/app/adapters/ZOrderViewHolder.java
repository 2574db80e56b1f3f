/*
 * Holds the title, drag handle and settings views of one z-order row, and tints the row while it
 * is picked up for dragging.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.u1_2;

import app.touch.ItemTouchHolder;
import com.ixvinix.overlay.R;

public final class ZOrderViewHolder extends u1_2 implements ItemTouchHolder {

    public final TextView titleView;
    public final ImageView handleView;
    public final ImageView settingsView;

    public ZOrderViewHolder(View v) {
        super(v);
        this.titleView = v.findViewById(R.id.z_order_item_title);
        this.handleView = v.findViewById(R.id.z_order_item_handle);
        this.settingsView = v.findViewById(R.id.z_order_item_settings);
    }

    @Override
    public final void onItemCleared() {
        // Colour 0 is fully transparent, which removes the highlight.
        this.x.setBackgroundColor(0);
    }

    @Override
    public final void onItemSelected() {
        // An opaque light grey marks the row being dragged.
        this.x.setBackgroundColor(-3355444);
    }

}
