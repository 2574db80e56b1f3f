/*
 * Background thread that runs one job chosen by type on the payload: type 0 passes an edited
 * overlay's data to OverlayUtils.updateOverlay, 1 pings a URL string, 2 runs a CallbackRunner, 3
 * sends a ping built from a map of query parameters, and any other type drains a DecoderBuffer.
 * The two named constructors fix the type and thread name; the general one keeps the default
 * thread name and lets the caller pick the type, which must match the payload's class or run fails
 * with a ClassCastException.
 */
package app.overlay.background;

import android.net.Uri;
import android.util.Log;

import adutil.PingTask;
import com.ixvinix.overlay.view.OverlayHolder;
import com.google.android.gms.internal.ads.yh0;
import app.text.DecoderBuffer;
import overlay.util.OverlayUtils;
import tasks.CallbackRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

public final class TaskThread extends Thread {

    public final Object payload;
    public final int type;

    public TaskThread(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    public TaskThread(OverlayHolder overlayData) {
        super("OverlayEdited");
        this.type = 0;
        this.payload = overlayData;
    }

    public TaskThread(DecoderBuffer buffer) {
        super("ExoPlayer:SimpleDecoder");
        this.type = 4;
        this.payload = buffer;
    }

    @Override
    public final void run() {
        Object obj = this.payload;
        switch (this.type) {
            case 0:
                OverlayUtils.updateOverlay(((OverlayHolder) obj).overlayData);
                return;
            case 1:
                new PingTask(null).ping((String) obj);
                return;
            case 2:
                ((CallbackRunner) obj).execute();
                return;
            case 3:
                // Every map entry becomes a query parameter in key-set order; a value that is not
                // a String fails its cast here, outside the try below, so that exception is not
                // caught.
                Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                HashMap params = (HashMap) obj;
                for (String key : (Set<String>) params.keySet()) {
                    builder.appendQueryParameter(key, (String) params.get(key));
                }
                String url = builder.build().toString();
                try {
                    // Reading the response code sends the request; only 2xx counts as success, so
                    // for example 204 passes silently while 404 or 500 is logged as a warning.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        int responseCode = connection.getResponseCode();
                        if (responseCode < 200 || responseCode >= 300) {
                            StringBuilder sb = new StringBuilder(String.valueOf(url).length() + 65);
                            sb.append("Received non-success response code ");
                            sb.append(responseCode);
                            sb.append(" from pinging URL: ");
                            sb.append(url);
                            Log.w("HttpUrlPinger", sb.toString());
                        }
                    } finally {
                        // Disconnecting in finally closes the connection even when getResponseCode
                        // throws.
                        connection.disconnect();
                    }
                    return;
                } catch (IndexOutOfBoundsException e) {
                    // Failures are logged and never rethrown, so a failed ping simply ends the
                    // thread.
                    String message = e.getMessage();
                    StringBuilder sb = new StringBuilder(yh0.h(yh0.h(32, url), message));
                    sb.append("Error while parsing ping URL: ").append(url).append(". ").append(message);
                    Log.w("HttpUrlPinger", sb.toString(), e);
                    return;
                } catch (IOException | RuntimeException e) {
                    String message = e.getMessage();
                    StringBuilder sb = new StringBuilder(yh0.h(yh0.h(27, url), message));
                    sb.append("Error while pinging URL: ").append(url).append(". ").append(message);
                    Log.w("HttpUrlPinger", sb.toString(), e);
                    return;
                }
            default:
                try {
                    while (true) {
                        // decodeNext is called repeatedly until it returns false, so the thread
                        // lives as long as the buffer keeps decoding.
                        if (!((DecoderBuffer) obj).decodeNext()) {
                            return;
                        }
                    }
                } catch (InterruptedException e) {
                    // run cannot throw the checked InterruptedException, so it is wrapped in an
                    // unchecked IllegalStateException that ends the thread.
                    throw new IllegalStateException(e);
                }
        }
    }
}
