/*
 * Row holder for DeviceInfo entries: a tap copies the tapped entry's info and hint onto the bottom
 * sheet's pendingEvent and then saves that event as the trigger.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.u1_2;

import com.ixvinix.overlay.R;

import app.overlay.iconpicker.TriggerSelectBottomSheet;
import app.overlay.model.ActionItem;
import app.overlay.model.DeviceInfo;

public final class TriggerViewHolder2 extends u1_2 implements View.OnClickListener {
    public final TextView info;
    public final TextView hint;
    public final MultiTypeRecyclerAdapter owner;

    public TriggerViewHolder2(MultiTypeRecyclerAdapter adapter, View itemView) {
        super(itemView);
        owner = adapter;
        info = (TextView) itemView.findViewById(R.id.trigger_list_item_text_info);
        hint = (TextView) itemView.findViewById(R.id.trigger_list_item_hint);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        MultiTypeRecyclerAdapter adapter = this.owner;
        TriggerSelectBottomSheet triggerSelectBottomSheet = adapter.controller;
        DeviceInfo deviceInfo = (DeviceInfo) adapter.items.get(h());

        // Only the pending event is changed; with no pending event both copies are skipped and
        // saveTrigger is still called, with null.
        ActionItem actionItem = triggerSelectBottomSheet.pendingEvent;
        if (actionItem != null) {
            // A null DeviceInfo sets info, and below it hint, to null.
            actionItem.info = deviceInfo != null ? deviceInfo.info : null;
        }
        if (actionItem != null) {
            actionItem.hint = deviceInfo != null ? deviceInfo.hint : null;
        }
        triggerSelectBottomSheet.saveTrigger(actionItem);
    }

}
