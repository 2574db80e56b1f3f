/*
 * Walks the app from its launcher activity to the main screen, hop by hop, under Robolectric. Each
 * pass drains the main looper, then takes the next intent the application started. If an
 * onboarding page started nothing, it taps that page's next button until an intent appears. A new
 * activity is built from that intent, with at most five hops in all. print then walks the final
 * window's view tree depth first before the assertions check that the profile list is shown and
 * not empty.
 */
package com.ixvinix.overlay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvinix.overlay.activity.MainActivity;
import com.ixvinix.overlay.activity.OnboardingActivity;
import com.ixvinix.overlay.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * Starts the program as Android would: Robolectric creates the Application named in the manifest, then the
 * launcher activity runs, and each activity it starts runs in turn until the main screen shows. Prints what
 * that screen shows (the README's start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theLauncherLeadsToTheProfileList() throws Exception {
        // The user has let the app draw over other apps, as onboarding asks.
        ShadowSettings.setCanDrawOverlays(true);
        // setup() drives the activity through create, start and resume, so whatever it starts on
        // resume is already queued.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The hop cap keeps a screen loop from running forever; if five hops end anywhere but
        // MainActivity, the instanceof assertion below fails.
        for (int hops = 0; hops < 5 && !(activity instanceof MainActivity); hops++) {
            // Runs the work already posted to the main thread, so that an activity start posted
            // from a handler is queued before the queue is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each start is followed
            // once; it returns null when nothing was started.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Onboarding: the user taps "next" through its pages.
            for (int tap = 0; next == null && activity instanceof OnboardingActivity && tap < 10; tap++) {
                activity.findViewById(R.id.onboarding_next).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // Stops with the name of the screen that started nothing, rather than looping on a
            // null intent.
            assertNotNull("started no activity after " + activity.getClass().getSimpleName(), next);
            // The component's class name is loaded and narrowed; asSubclass throws
            // ClassCastException if it names something that is not an Activity.
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The started intent is passed on so that the next activity sees the same extras and
            // action it was launched with.
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        // Lets the main screen finish work it posted while starting, such as filling its lists,
        // before anything is printed or checked.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        // The decor view is the window's root, so the dump includes the title bar as well as the
        // content.
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        assertTrue(activity instanceof MainActivity);
        // findViewById returns null if the layout has no such list, which the following check
        // covers before isShown is called.
        ListView profiles = activity.findViewById(R.id.profiles_fragment_listview);
        assertTrue("the profile list is not shown", profiles != null && profiles.isShown());
        // A new user's start profile is listed.
        assertTrue(profiles.getAdapter().getCount() > 0);
    }

    /**
     * Prints one line per visible view that has something to show, indenting two more spaces per
     * level. A view that is not VISIBLE returns before the recursion, so its whole subtree is left
     * out. A TextView with empty text prints nothing, and this includes buttons and edit fields.
     * List views print their adapter's item count, with a missing adapter counted as 0.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String name = view.getClass().getSimpleName();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + name + ": " + ((TextView) view).getText());
        } else if (view instanceof ListView) {
            ListAdapter adapter = ((ListView) view).getAdapter();
            System.out.println(indent + name + ": " + (adapter == null ? 0 : adapter.getCount()) + " items");
        } else if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            System.out.println(indent + name + ": " + (adapter == null ? 0 : adapter.getItemCount()) + " items");
        }
        // Every ViewGroup is descended into, whether or not it printed a line itself.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
