/*
 * Row holder for MultiTypeRecyclerAdapter's action list: it keeps the tinted icon and title, and a
 * tap on the row passes the ActionItem at index h() to the controller's handleEvent, so the
 * owner's items must be ActionItem objects.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.u1_2;

import com.ixvinix.overlay.R;

import app.overlay.model.ActionItem;

public final class TintedIconViewHolder extends u1_2 implements View.OnClickListener {
    public final ImageView icon;
    public final TextView title;
    public final MultiTypeRecyclerAdapter owner;

    public TintedIconViewHolder(MultiTypeRecyclerAdapter adapter, View itemView) {
        super(itemView);
        owner = adapter;
        icon = (ImageView) itemView.findViewById(R.id.tinted_icon);
        title = (TextView) itemView.findViewById(R.id.row_item_title);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        MultiTypeRecyclerAdapter adapter = this.owner;
        adapter.controller.handleEvent((ActionItem) adapter.items.get(h()));
    }


}
