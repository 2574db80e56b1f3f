/*
 * TimerTask that, each time its timer fires, logs and then asks WeatherUpdater to check whether
 * weather data needs refreshing.
 */
package app.overlay.background;

import app.analytics.Logger2;
import weather.WeatherUpdater;

import java.util.TimerTask;

/**
 * Checks for weather update every hour
 */
public final class WeatherUpdateTask extends TimerTask {

    @Override
    public final void run() {
        Logger2.INSTANCE.info("OverlayService", "1 Hour interval - checking if weather requires update");
        WeatherUpdater.INSTANCE.checkUpdate();
    }
}
