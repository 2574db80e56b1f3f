package tasks;

import java.util.TimerTask;

import weather.WeatherUpdater;

/**
 * Run by the weather timer: asks the weather updater for fresh data.
 */
public final class WeatherRefreshTask extends TimerTask {
    @Override
    public void run() {
        WeatherUpdater.INSTANCE.refresh();
    }
}
