package weather;

import java.io.Serializable;

/**
 * The current weather as the weather overlay shows it: the temperature in both units, rounded to
 * whole degrees, and the condition code that picks its icon (2xx thunder, 3xx drizzle, 5xx rain,
 * 6xx snow, 7xx haze, 800 clear, 801 partly cloudy, 802-899 cloudy). Saved to the app's files as a
 * serialized object, so its fields stay plain.
 */
public final class WeatherData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int tempMetric;
    public int tempImperial;
    public int conditionId;
    /** When it was fetched, in milliseconds since the epoch. */
    public long time;

    public WeatherData(double celsius, int conditionId, long time) {
        this.tempMetric = (int) Math.round(celsius);
        this.tempImperial = (int) Math.round(celsius * 9.0 / 5.0 + 32.0);
        this.conditionId = conditionId;
        this.time = time;
    }
}
