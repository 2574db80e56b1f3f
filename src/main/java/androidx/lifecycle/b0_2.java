package androidx.lifecycle;

import android.os.SystemClock;
import android.text.format.DateFormat;

import com.ixvinix.overlay.view.overlay.ClockView;
import com.ixvinix.overlay.view.overlay.DateView;
import com.ixvinix.overlay.view.overlay.ImageOverlayView;
import com.ixvinix.overlay.view.overlay.PlayerOverlayView;
import com.ixvinix.overlay.view.overlay.SingleCounterView;
import com.ixvinix.overlay.view.overlay.SlideshowView;
import com.ixvinix.overlay.view.overlay.TallyCounterView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.App;
import app.adapters.OverlayListAdapter;
import app.storage.records.Tally;

/**
 * One runnable whose kind picks the owner it works for:
 * 16: ClockView: shows the time in its format and runs again at the next whole second, until
 * the view is detached;
 * 17: DateView: shows today's date and runs again at the next whole minute, until the view is
 * detached;
 * 19: ImageOverlayView: the image could not be opened, so the placeholder shows;
 * 20: PlayerOverlayView: its playlist is deleted from the database;
 * 21: SingleCounterView: its counter is set back to 0 in the database;
 * 22: SlideshowView: its image list is deleted from the database;
 * 23: a tally counter (Tally) is deleted from the database;
 * 24: TallyCounterView: every counter it lists is set back to 0 in the database;
 * 25: a widget view without a custom border gets no background.
 */
public final class b0_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public b0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16: {
                ClockView view = (ClockView) owner;
                if (view.detachedFromWindow) {
                    return;
                }
                view.setTimeText(DateFormat.format(view.timeFormat, System.currentTimeMillis()).toString());
                long now = SystemClock.uptimeMillis();
                view.handler.postAtTime(this, now + (1000 - now % 1000));
                return;
            }
            case 17: {
                DateView view = (DateView) owner;
                if (view.isDetached()) {
                    return;
                }
                Calendar calendar = view.getCalendar();
                calendar.setTimeInMillis(System.currentTimeMillis());
                String dayName = new SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.getTime());
                String monthName = new SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.getTime());
                view.setDateTime(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, dayName, monthName);
                long now = System.currentTimeMillis();
                view.getMainHandler().postDelayed(this, 60000 - now % 60000);
                return;
            }
            case 19:
                ((ImageOverlayView) owner).setPlaceholderVisible(true);
                return;
            case 20:
                App.database.mediaDao().deleteOfOverlay(((PlayerOverlayView) owner).getOverlayId());
                return;
            case 21: {
                Tally tally = ((SingleCounterView) owner).tally;
                if (tally != null) {
                    App.database.tallyDao().update(new Tally(tally.firstSeen, tally.rank, tally.name, 0L));
                }
                return;
            }
            case 22:
                App.database.mediaDao().deleteOfOverlay(((SlideshowView) owner).getOverlayId());
                return;
            case 24: {
                OverlayListAdapter adapter = ((TallyCounterView) owner).getTallyAdapter();
                if (adapter != null && adapter.items != null) {
                    for (Object item : new java.util.ArrayList<Object>(adapter.items)) {
                        Tally tally = (Tally) item;
                        App.database.tallyDao().update(new Tally(tally.firstSeen, tally.rank, tally.name, 0L));
                    }
                }
                return;
            }
            case 23:
                App.database.tallyDao().delete((Tally) owner);
                return;
            case 25:
                ((android.view.View) owner).setBackground(null);
                return;
            default:
                return;
        }
    }
}
