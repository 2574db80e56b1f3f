/*
 * Binds one tally counter row and handles taps on it: plus and minus change the shown number and
 * queue a save of the new value, while a tap on the title or count opens a menu to rename, set,
 * reset or remove the counter. The holder casts its owner adapter's listener to TallyCounterView,
 * and the counter field must be assigned before any tap.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.u1_2;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.overlay.TallyCounterView;

import app.ads.loader.ActionMenuPopup;
import app.overlay.menu.MenuItem2;
import app.overlay.listeners.CounterClickListener;
import app.overlay.listeners.CounterSaveRunnable;
import app.overlay.listeners.ItemMenuHandler;
import app.storage.records.Tally;

import java.util.List;

public final class TallyViewHolder extends u1_2 implements View.OnClickListener {
    public final TextView title;
    public final TextView count;
    /**
     * Assigned from outside this class; every click path throws if it is still null.
     */
    public Tally counter;
    public final AppCompatImageView plusButton;
    public final AppCompatImageView minusButton;
    public final OverlayListAdapter owner;

    public TallyViewHolder(OverlayListAdapter adapter, View itemView) {
        super(itemView);
        owner = adapter;
        View findViewById = itemView.findViewById(R.id.tally_item_title);
        lf.g_2.d("findViewById(...)", findViewById);
        this.title = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tally_item_count);
        lf.g_2.d("findViewById(...)", findViewById2);
        this.count = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.tally_item_plus);
        lf.g_2.d("findViewById(...)", findViewById3);
        this.plusButton = (AppCompatImageView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.tally_item_minus);
        lf.g_2.d("findViewById(...)", findViewById4);
        this.minusButton = (AppCompatImageView) findViewById4;
        // All four views share one listener, and onClick tells them apart by view id.
        this.title.setOnClickListener(this);
        this.count.setOnClickListener(this);
        this.plusButton.setOnClickListener(this);
        this.minusButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        lf.g_2.e("v", v);
        int id = v.getId();
        TextView textView = this.title;
        // Minus is handled at the bottom, plus in the middle, and every other id, that is the
        // title or the count, opens the menu.
        if (id != R.id.tally_item_minus) {
            if (id != R.id.tally_item_plus) {
                TallyCounterHost tallyCounterHost = (TallyCounterHost) this.owner.listener;
                Tally tally = this.counter;
                // A missing counter ends the click by throwing before any menu is built.
                if (tally == null) {
                    lf.g_2.h("counter");
                    throw null;
                }
                TallyCounterView counterView = (TallyCounterView) tallyCounterHost;
                counterView.getClass();
                lf.g_2.e("anchor", textView);
                // popup menu for the tapped counter
                MenuItem2[] menuItems = new MenuItem2[4];
                Context popupContext = counterView.getContext();
                lf.g_2.d("getContext(...)", popupContext);
                Context resContext = counterView.getContext();
                lf.g_2.d("getContext(...)", resContext);
                String renameLabel = resContext.getString(R.string.rename);
                lf.g_2.d("getString(...)", renameLabel);
                menuItems[0] = new MenuItem2(R.id.menu_counter_rename, R.drawable.ic_edit, renameLabel, null);
                String setValueLabel = resContext.getString(R.string.tally_set_value);
                lf.g_2.d("getString(...)", setValueLabel);
                menuItems[1] = new MenuItem2(R.id.menu_counter_set, R.drawable.ic_edit, setValueLabel, null);
                String resetLabel = resContext.getString(R.string.reset);
                lf.g_2.d("getString(...)", resetLabel);
                menuItems[2] = new MenuItem2(R.id.menu_counter_reset, R.drawable.ic_refresh, resetLabel, null);
                String removeLabel = resContext.getString(R.string.sidebar_item_remove);
                lf.g_2.d("getString(...)", removeLabel);
                menuItems[3] = new MenuItem2(R.id.menu_counter_delete, R.drawable.trash_can, removeLabel, null);
                // Menu order is rename, set value, reset, remove, each with its own id and icon.
                List list = ze.g_2.y(menuItems);
                ItemMenuHandler handler = new ItemMenuHandler(2, counterView, tally);
                // The popup is anchored on the title view, and ItemMenuHandler is given the
                // counter view and this tally.
                new ActionMenuPopup(popupContext, list, handler).show(textView, false);
                return;
            }
            // The shown text is the working value: with 7 on screen a plus tap shows 8 and saves
            // 8. Text that is not a whole number makes parseLong throw.
            long parseLong = Long.parseLong(this.count.getText().toString()) + 1;
            this.count.setText(String.valueOf(parseLong));
            TallyCounterHost tallyCounterHost2 = (TallyCounterHost) this.owner.listener;
            Tally tally2 = this.counter;
            if (tally2 == null) {
                lf.g_2.h("counter");
                throw null;
            }
            ((TallyCounterView) tallyCounterHost2).getClass();
            // The save runs on a background thread so the click handler does not wait for it. Each
            // tap queues a save with the value shown at that moment, and saves run in tap order.
            CounterClickListener.SAVE_EXECUTOR.execute(new CounterSaveRunnable(tally2, parseLong, 1));
            return;
        }
        // Minus mirrors plus, so 7 becomes 6, and 0 becomes -1 since no lower bound is applied.
        long parseLong2 = Long.parseLong(this.count.getText().toString()) - 1;
        this.count.setText(String.valueOf(parseLong2));
        TallyCounterHost tallyCounterHost3 = (TallyCounterHost) this.owner.listener;
        Tally tally3 = this.counter;
        if (tally3 == null) {
            lf.g_2.h("counter");
            throw null;
        }
        ((TallyCounterView) tallyCounterHost3).getClass();
        // Uses the same executor as plus, passing 0 as the last argument where plus passes 1.
        CounterClickListener.SAVE_EXECUTOR.execute(new CounterSaveRunnable(tally3, parseLong2, 0));
    }
}
