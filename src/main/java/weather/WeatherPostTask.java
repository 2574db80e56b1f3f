package weather;

import forecast.WeatherRequest;

/**
 * Posted to the main thread once a weather fetch came back: hands the new weather to the
 * listening service (kind 0).
 */
public final class WeatherPostTask implements Runnable {
    public final WeatherRequest request;
    public final int kind;

    public WeatherPostTask(WeatherRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        WeatherUpdater updater = (WeatherUpdater) request.target;
        if (updater.listener != null) {
            updater.listener.updateWeather(updater.weather, kind == 0);
        }
    }
}
