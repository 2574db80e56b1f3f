/*
 * Writes a counter's new count to the database. It copies firstSeen, rank and name from the view's
 * Tally, puts the given count in their place, and passes the new Tally to the tally DAO's update.
 * Both mode values take the same steps, and the DAO is reached through the static App.database.
 */
package app.overlay.listeners;

import com.ixvinix.overlay.view.overlay.SingleCounterView;

import lf.Intrinsics;
import app.App;
import app.storage.records.Tally;

/**
 * Saves the counter of a view with the given count.
 */
public final class CounterSaveRunnable2 implements Runnable {
    public final int mode;
    public final SingleCounterView counter;
    /**
     * Holds the count to store, for example 42 after a click that raised 41.
     */
    public final long time;

    public CounterSaveRunnable2(SingleCounterView counterView, long time, int mode){
        this.mode = mode;
        this.counter = counterView;
        this.time = time;
    }

    @Override
    public final void run() {
        SingleCounterView counterView = counter;
        switch (this.mode) {
            case 0: {
                // The view's tally must be set; a null one ends the run in an exception and
                // nothing is written.
                Tally tally = counterView.tally;
                if (tally == null) {
                    Intrinsics.throwUninitializedProperty("counter");
                    throw null;
                }
                long id = tally.firstSeen;
                int overlayId = tally.rank;
                String name = tally.name;
                long count = time;
                // Only the count differs from the view's current Tally; the view's tally field
                // itself is left pointing at the old object.
                Tally updated = new Tally(id, overlayId, name, count);
                App.database.tallyDao().update(updated);
                return;
            }
            default: {
                Tally tally = counterView.tally;
                if (tally == null) {
                    Intrinsics.throwUninitializedProperty("counter");
                    throw null;
                }
                long id = tally.firstSeen;
                int overlayId = tally.rank;
                String name = tally.name;
                long count = time;
                Tally updated = new Tally(id, overlayId, name, count);
                App.database.tallyDao().update(updated);
                return;
            }
        }
    }
}
