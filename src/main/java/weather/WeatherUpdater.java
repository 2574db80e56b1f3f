package weather;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

import androidx.preference.PreferenceManager;

import com.google.android.gms.internal.measurement.q4_2;
import com.ixvinix.overlay.service.OverlayService;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.analytics.Logger2;
import app.overlay.task.TaskRunnable;
import forecast.WeatherRequest;
import handlers.CallbackHolder;
import tasks.DeferredTask;

/**
 * Keeps the weather for the weather overlays. The overlay service sets listener, context and
 * handler and asks for a refresh when its first weather overlay shows; a timer asks again every
 * hour. A fetch runs on a worker thread and asks the weather source for the last known location.
 * A success is saved and handed to the listener on handler's thread (TaskRunnable's weather
 * branch, then WeatherPostTask); a failure is retried twice at once and then reported as failed
 * (DeferredTask kind 6, then WeatherRunnable).
 *
 * The weather source's address is the system property "overlays.weather.url", else the
 * preference "weather_base_url", else a source on this machine (stubs' WeatherStubServer). It is
 * asked with GET ?lat=..&lon=.. and answers {"conditionId": int, "temp": degrees Celsius}.
 */
public final class WeatherUpdater {
    public static final WeatherUpdater INSTANCE = new WeatherUpdater();

    public static final String URL_PROPERTY = "overlays.weather.url";
    public static final String URL_PREFERENCE = "weather_base_url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8765/weather";
    /** Weather older than this is fetched again by checkUpdate. */
    public static final long MAX_AGE_MS = 3600000L;

    public OverlayService listener;
    public Context context;
    public Handler handler;
    public volatile boolean loading;
    public int failureCount;
    public volatile WeatherData weather;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private WeatherUpdater() {
    }

    /** A fresh start: the failure count is reset and the weather fetched. */
    public void refresh() {
        failureCount = 0;
        fetch();
    }

    /** Fetches only when there is no weather yet or it is older than an hour. */
    public void checkUpdate() {
        WeatherData current = weather;
        if (current == null || System.currentTimeMillis() - current.time >= MAX_AGE_MS) {
            refresh();
        }
    }

    /** Starts one fetch unless one is already running or the updater has no context yet. */
    public void fetch() {
        if (context == null || loading) {
            return;
        }
        loading = true;
        final Context ctx = context;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                WeatherData data;
                try {
                    data = download(ctx);
                } catch (Exception e) {
                    Logger2.INSTANCE.error("WeatherUpdater", "Weather fetch failed", e);
                    new DeferredTask(new q4_2(0, new CallbackHolder(WeatherUpdater.this), null), e).run();
                    return;
                }
                new TaskRunnable(29, data, new q4_2(0, new WeatherRequest(WeatherUpdater.this), null)).run();
            }
        });
    }

    public static String baseUrl(Context ctx) {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = PreferenceManager.getDefaultSharedPreferences(ctx).getString(URL_PREFERENCE, null);
        }
        return url == null || url.isEmpty() ? DEFAULT_URL : url;
    }

    private static WeatherData download(Context ctx) throws Exception {
        Location location = lastLocation(ctx);
        if (location == null) {
            throw new IllegalStateException("No known location");
        }
        String query = String.format(Locale.ROOT, "lat=%.4f&lon=%.4f", location.getLatitude(), location.getLongitude());
        String base = baseUrl(ctx);
        URL url = new URL(base + (base.indexOf('?') < 0 ? "?" : "&") + query);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("Weather source answered " + code);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            return new WeatherData(json.getDouble("temp"), json.getInt("conditionId"), System.currentTimeMillis());
        } finally {
            connection.disconnect();
        }
    }

    /** The newest location any provider knows, or null without a location permission. */
    private static Location lastLocation(Context ctx) {
        if (ctx.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ctx.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
