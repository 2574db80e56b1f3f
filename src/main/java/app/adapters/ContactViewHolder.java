/*
 * Caches the views of one contact list row so ContactsAdapter can reuse them without repeated
 * lookups.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ContactViewHolder {
    public View buttonHolder;
    public TextView nameView;
    public TextView phoneView;
    public ImageView photoView;
}
