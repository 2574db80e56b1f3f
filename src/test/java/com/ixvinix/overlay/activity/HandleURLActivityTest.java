/*
 * Shares text to HandleURLActivity the way another app would, then reads the outcome from the
 * overlay windows and the profile table. share builds and opens an ACTION_SEND intent and waits
 * briefly. browsers collects each visible holder whose overlay type is 11, paired with the URL its
 * WebView last loaded, which lastUrl finds by a depth-first search. Profile counts are compared
 * before and after, so profiles from earlier tests do not matter. In the second test, the toast
 * text and the empty service list confirm a turned-away share.
 */
package com.ixvinix.overlay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;
import com.ixvinix.overlay.AppRun;
import com.ixvinix.overlay.view.OverlayHolder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sharing a YouTube link to the app opens it in the YouTube floating app's browser overlay. */
@RunWith(RobolectricTestRunner.class)
public class HandleURLActivityTest {

    /**
     * Returns the activity after 500 ms of idling, so the caller can check whether it finished
     * right after handling the intent.
     */
    static HandleURLActivity share(AppRun run, String text) throws Exception {
        Intent intent = new Intent(run.app, HandleURLActivity.class).setAction(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        HandleURLActivity activity = run.<HandleURLActivity>open(intent).get();
        run.idleFor(500);
        return activity;
    }

    /** The shown browser windows, each as its profile's id and the link it was last asked to load. */
    static List<String> browsers(AppRun run) {
        List<String> shown = new ArrayList<>();
        for (View view : run.windows()) {
            // Both the visibility and the type are checked, so hidden holders and other overlay
            // types are skipped.
            if (view instanceof OverlayHolder && view.getVisibility() == View.VISIBLE
                    && ((OverlayHolder) view).overlayData.type == 11) {
                shown.add(((OverlayHolder) view).overlayData.profileId + " " + lastUrl(view));
            }
        }
        return shown;
    }

    /**
     * Returns the last loaded URL of the first WebView found depth first, or null when the view
     * tree holds none.
     */
    static String lastUrl(View view) {
        if (view instanceof WebView) {
            return shadowOf((WebView) view).getLastLoadedUrl();
        }
        // The instanceof check in the loop condition makes the loop run zero times for a plain
        // view, so no cast is tried on it.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String url = lastUrl(((ViewGroup) view).getChildAt(i));
            // A WebView that has loaded nothing gives null, and the search goes on to its
            // siblings.
            if (url != null) {
                return url;
            }
        }
        return null;
    }

    @Test
    public void sharedYouTubeLinkOpensInTheFloatingPlayer() throws Exception {
        AppRun run = AppRun.start();
        int profiles = ProfileDao.countProfiles();
        // The activity finishes at once after handing the link on; the window appears later.
        assertTrue(share(run, "https://youtu.be/dQw4w9WgXcQ").isFinishing());
        // The service is started, and takes the request, on threads of its own.
        run.await(() -> !browsers(run).isEmpty());

        // Exactly one profile is created for the first shared link.
        assertEquals(profiles + 1, ProfileDao.countProfiles());
        List<String> shown = browsers(run);
        assertEquals(1, shown.size());
        // The profile id is the first space-separated token of the entry that browsers built.
        int youtube = Integer.parseInt(shown.get(0).split(" ")[0]);
        OverlayAppSettings profile = ProfileDao.getProfileById(youtube);
        // The created profile is checked against fixed type and event type values.
        assertEquals(4, profile.type);
        assertEquals(105, profile.eventType);
        assertEquals(youtube + " https://youtu.be/dQw4w9WgXcQ", shown.get(0));

        // The service runs now: the second link goes to the window the first opened, and no other is added.
        assertTrue(share(run, "https://www.youtube.com/watch?v=abc").isFinishing());
        // The count is unchanged: the second share reuses the profile the first created.
        assertEquals(profiles + 1, ProfileDao.countProfiles());
        // The same window is waited on until its WebView's last URL ends with the new link's id.
        run.await(() -> browsers(run).get(0).endsWith("abc"));
        assertEquals(List.of(youtube + " https://www.youtube.com/watch?v=abc"), browsers(run));
    }

    @Test
    public void otherSharesAreTurnedAway() throws Exception {
        AppRun run = AppRun.start();
        int profiles = ProfileDao.countProfiles();
        for (String text : new String[] {"https://example.com/page", "just some words"}) {
            assertTrue(share(run, text).isFinishing());
            assertEquals("Only support YouTube video urls", ShadowToast.getTextOfLatestToast());
            // Clearing the toast log makes the next pass read only the toast its own share raised.
            ShadowToast.reset();
        }
        assertEquals(profiles, ProfileDao.countProfiles());
        // No service was started for a refused share.
        assertTrue(run.services.isEmpty());
    }
}
