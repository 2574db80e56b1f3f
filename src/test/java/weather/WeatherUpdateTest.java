/*
 * Checks that WeatherUpdater.INSTANCE fetches weather for the last known GPS location from a local
 * WeatherStubServer. The server's URL reaches the updater through a system property. The test sets
 * the updater's context and main-looper handler by hand before refresh. It then polls until the
 * weather field is filled and compares its condition id with the stub's own answer for the same
 * place.
 */
package weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import weatherstub.WeatherStubServer;

/** The weather overlay's data: fetched for the last known place from the weather source the setting names. */
@RunWith(RobolectricTestRunner.class)
public class WeatherUpdateTest {

    @Test
    public void theWeatherIsFetchedForTheLastKnownPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the location permission, and the shadow LocationManager is given an enabled GPS
        // provider with a last known fix at 48.2, 16.4.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.2);
        here.setLongitude(16.4);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        WeatherStubServer source = WeatherStubServer.start(0);
        // The property is set before refresh so that the request goes to the stub server.
        System.setProperty(WeatherUpdater.URL_PROPERTY, source.url());
        try {
            WeatherUpdater updater = WeatherUpdater.INSTANCE;
            updater.context = app;
            updater.handler = new Handler(Looper.getMainLooper());
            updater.refresh();
            // Polls every 50 ms for at most 10000 ms and stops as soon as weather is set; if
            // nothing arrives, assertNotNull fails.
            for (long end = System.currentTimeMillis() + 10000; updater.weather == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
            }
            assertNotNull(updater.weather);
            // The expected id is the stub's answer for the same coordinates, read from the JSON it
            // returns.
            int expected = new JSONObject(WeatherStubServer.answer(48.2, 16.4, System.currentTimeMillis())).getInt("conditionId");
            assertEquals(expected, updater.weather.conditionId);
        } finally {
            // Stops the server and clears the property even when an assertion fails, so later
            // tests do not see the stub URL.
            source.stop();
            System.clearProperty(WeatherUpdater.URL_PROPERTY);
        }
    }
}
