package weather;

import handlers.CallbackHolder;

/**
 * Posted to the main thread when the weather could not be fetched (kind 1): the listening service
 * marks its weather overlays as failed.
 */
public final class WeatherRunnable implements Runnable {
    public final CallbackHolder holder;
    public final int kind;

    public WeatherRunnable(CallbackHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        WeatherUpdater updater = (WeatherUpdater) holder.owner;
        if (updater.listener != null) {
            updater.listener.updateWeather(updater.weather, kind == 0);
        }
    }
}
