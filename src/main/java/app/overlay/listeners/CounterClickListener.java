/*
 * Handles clicks on a single counter view: mode 0 opens a popup menu for the counter, and any
 * other mode adds one to the count. The count is kept as text in the TextView binding.y and is
 * parsed from there on each click. The new value is shown at once and then stored by a
 * CounterSaveRunnable2 on a shared single-thread executor.
 */
package app.overlay.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.overlay.SingleCounterView;
import com.google.android.gms.internal.measurement.q4_2;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.overlay.menu.MenuItem2;
import lf.Intrinsics;
import app.ads.loader.ActionMenuPopup;
import ze.ArrayUtils;

public final class CounterClickListener implements View.OnClickListener {

    /** Runs the counters' saves one at a time, in the order they were asked for. */
    public static final ExecutorService SAVE_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * 0 selects the popup menu; every other value selects the increment.
     */
    public final int mode;
    public final SingleCounterView counter;

    public CounterClickListener(SingleCounterView counter, int mode){
        this.mode = mode;
        this.counter = counter;
    }

    @Override
    public final void onClick(View view) {
        SingleCounterView counter1 = counter;
        switch (mode){
            case 0: {
                // Show the counter's menu
                Context context = counter1.getContext();
                MenuItem2[] items = new MenuItem2[2];
                Context context1 = counter1.getContext();
                // Two entries are built, "-1" and the localized reset label, each with its own
                // menu id and icon. The choice goes to a MenuItemClickHandler built with mode 2,
                // and the popup is shown on the view in binding.H.
                items[0] = new MenuItem2(R.id.menu_counter_minus, R.drawable.ic_remove, "-1", null);
                String reset = context1.getString(R.string.reset);
                items[1] = new MenuItem2(R.id.menu_counter_reset, R.drawable.ic_refresh, reset, null);
                List list = ArrayUtils.listOf(items);
                MenuItemClickHandler callback = new MenuItemClickHandler(counter1, 2);
                ActionMenuPopup popup = new ActionMenuPopup(context, list, callback);
                q4_2 binding = counter1.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                popup.show((AppCompatImageView) binding.H, false);
                return;
            }
            default: {
                // Increment the shown count and save it
                q4_2 binding = counter1.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // The shown text must parse as a long, or Long.parseLong throws before anything
                // changes; for example "41" gives 42, which is both shown and saved.
                long count = Long.parseLong(((TextView) binding.y).getText().toString()) + 1L;
                q4_2 binding1 = counter1.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                ((TextView) binding1.y).setText(String.valueOf(count));
                // The view shows the new count before a background thread saves it. Saves run one
                // at a time in click order.
                CounterSaveRunnable2 saveRunnable = new CounterSaveRunnable2(counter1, count, 0);
                // The executor is static and single-threaded, so saves from all counters share one
                // queue and run in click order; for a given counter, the last save to run carries
                // the latest count.
                SAVE_EXECUTOR.execute(saveRunnable);
                return;
            }
        }
    }
}
