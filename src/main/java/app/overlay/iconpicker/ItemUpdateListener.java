/*
 * Callback that binds the item at a given position into its z0_2 view holder.
 */
package app.overlay.iconpicker;

import androidx.recyclerview.widget.z0_2;

public interface ItemUpdateListener {

    void bindItem(int position, z0_2 viewHolder);

}
