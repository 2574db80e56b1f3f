package forecast;

/**
 * One weather fetch that came back: target is the weather updater that made it.
 */
public final class WeatherRequest {
    public final Object target;

    public WeatherRequest(Object target) {
        this.target = target;
    }
}
