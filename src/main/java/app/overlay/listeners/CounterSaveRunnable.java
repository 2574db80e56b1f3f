/*
 * Saves a new Tally through App.database.tallyDao(), copying the name and firstSeen of the held
 * counter and using the time given at construction as the third value.
 */
package app.overlay.listeners;

import app.App;
import app.storage.records.Tally;
import com.ixvinix.overlay.view.overlay.TallyCounterView;

public final class CounterSaveRunnable implements Runnable {

    public final /* synthetic */ int mode;
    public final /* synthetic */ Tally counter;
    public final /* synthetic */ long time;

    public /* synthetic */ CounterSaveRunnable(Tally tally, long j, int i) {
        this.mode = i;
        this.counter = tally;
        this.time = j;
    }

    public final void run() {
        Tally tally = this.counter;
        // Both modes run the same insert, so the mode does not change the result.
        switch (this.mode) {
            case 0:
                int i = TallyCounterView.INITIAL_COUNT;
                lf.g_2.e("$counter", tally);
                // A fresh Tally is built, so the stored row carries this.time while the held
                // counter object keeps its own values.
                App.database.tallyDao().insert(new Tally[]{new Tally(tally.name, tally.firstSeen, this.time)});
                return;
            default:
                int i2 = TallyCounterView.INITIAL_COUNT;
                lf.g_2.e("$counter", tally);
                App.database.tallyDao().insert(new Tally[]{new Tally(tally.name, tally.firstSeen, this.time)});
                return;
        }
    }
}
