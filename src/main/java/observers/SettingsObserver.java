package observers;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.ixvinix.overlay.view.overlay.ClockView;

/**
 * Watches the system settings for a clock overlay: when they change (the 12/24-hour choice among
 * them), the clock sets its time pattern again from its format value.
 */
public final class SettingsObserver extends ContentObserver {
    public final ClockView clock;

    public SettingsObserver(ClockView clock) {
        super(new Handler(Looper.getMainLooper()));
        this.clock = clock;
    }

    @Override
    public void onChange(boolean selfChange) {
        clock.setFormat$Overlays_release(clock.formatValue);
    }
}
