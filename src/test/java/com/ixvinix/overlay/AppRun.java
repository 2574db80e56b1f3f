package com.ixvinix.overlay;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.ActivityTracker;
import app.overlay.database.OverlayDatabase;
import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;
import app.overlay.ui.ForegroundServiceConnection;
import binder.ServiceBinder;
import com.ixvinix.overlay.activity.MainActivity;
import com.ixvinix.overlay.activity.OnboardingActivity;
import com.ixvinix.overlay.activity.ProfileOverlaysActivity;
import com.ixvinix.overlay.activity.SplashActivity;
import com.ixvinix.overlay.model.service.BaseService;
import com.ixvinix.overlay.service.MonitorService;
import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.service.SidebarService;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Runs the app from its start as shared/RUNNING.md describes: launcher, onboarding, main screen; services
 * started, bound and stopped as Android would; overlay windows read from the window manager.
 */
public final class AppRun {
    public final Application app = RuntimeEnvironment.getApplication();
    public ActivityController<MainActivity> main;
    /** Live services by class, with the intents they were started with. */
    public final Map<Class<?>, ServiceController<?>> services = new LinkedHashMap<>();
    private int startId;

    /** The user has let the app draw over other apps; the launcher leads through onboarding to the main screen. */
    public static AppRun start() throws Exception {
        AppRun run = new AppRun();
        // A test before this one in the same JVM may have left its screens started.
        ActivityTracker.startedCount = 0;
        ShadowSettings.setCanDrawOverlays(true);
        // Robolectric keeps the app's classes from test to test, and so the database the app opens once a
        // process: each run starts on an empty one, as after a fresh install.
        for (String table : List.of("profiles", "overlays", "blacklist")) {
            OverlayDatabase.database.delete(table, null, null);
        }
        for (Class<? extends Service> type : List.of(OverlayService.class, MonitorService.class, SidebarService.class)) {
            run.bindable(type);
        }
        ActivityController<? extends Activity> shown = Robolectric.buildActivity(SplashActivity.class).setup();
        for (int hops = 0; hops < 5 && run.main == null; hops++) {
            run.idle();
            Activity activity = shown.get();
            Intent next = run.nextActivity();
            for (int tap = 0; next == null && activity instanceof OnboardingActivity && tap < 10; tap++) {
                activity.findViewById(R.id.onboarding_next).performClick();
                run.idle();
                next = run.nextActivity();
            }
            assertNotNull("started no activity after " + activity.getClass().getSimpleName(), next);
            // The screen that led here goes to the background, and away if it finished.
            shown.pause().stop();
            if (activity.isFinishing()) {
                shown.destroy();
            }
            if (next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                run.main = Robolectric.buildActivity(MainActivity.class, next).setup();
            } else {
                shown = run.open(next);
            }
        }
        run.idle();
        return run;
    }

    public MainActivity mainActivity() {
        return main.get();
    }

    /** The next activity the app asked to start, or null. */
    public Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the activity that intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> ActivityController<T> open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Starts the next activity the app asked for, which must be of the given type. */
    public <T extends Activity> ActivityController<T> follow(Class<T> type) throws ClassNotFoundException {
        Intent next = nextActivity();
        assertNotNull("no activity started, expected " + type.getSimpleName(), next);
        if (!type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", expected " + type.getName());
        }
        return open(next);
    }

    /** The profile's editor (Profiles tab, the profile's "Overlays"), as ProfilesFragment opens it. */
    public ActivityController<ProfileOverlaysActivity> editor(int profileId) {
        Intent intent = new Intent(app, ProfileOverlaysActivity.class);
        intent.putExtra(ProfileOverlaysActivity.PROFILE_ID_EXTRA, profileId);
        ActivityController<ProfileOverlaysActivity> editor = Robolectric.buildActivity(ProfileOverlaysActivity.class, intent).setup();
        idle();
        return editor;
    }

    /** Adds overlays of the given types to a profile in its editor, as the picker does, and closes the editor. */
    public void addOverlays(int profileId, int... types) {
        ActivityController<ProfileOverlaysActivity> editor = editor(profileId);
        for (int type : types) {
            editor.get().addOverlay(type, -1);
            idle();
        }
        editor.pause().stop().destroy();
        idle();
    }

    /**
     * The main screen's add button: a new profile of that name, saved from the trigger sheet with the
     * "Launcher shortcut" trigger; the user closes the profile's editor that opens next.
     */
    public int newProfile(String title) throws ClassNotFoundException {
        return newProfile(title, 3);
    }

    /** As newProfile(title), with the trigger at that position of the sheet (0: always on). */
    public int newProfile(String title, int trigger) throws ClassNotFoundException {
        mainActivity().findViewById(R.id.profiles_fragment_add).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RecyclerView) sheet.findViewById(R.id.recycler_view)).getChildAt(trigger).performClick();
        idle();
        ((TextView) sheet.findViewById(R.id.trigger_select_global_name)).setText(title);
        sheet.findViewById(R.id.trigger_select_save).performClick();
        idle();
        follow(ProfileOverlaysActivity.class).pause().stop().destroy();
        return profileId(title);
    }

    /** An app's activity (package.Class) installed on the device, found by the intent filter of that action and categories. */
    public void install(String activity, String action, String... categories) {
        ComponentName component = new ComponentName(activity.substring(0, activity.lastIndexOf('.')), activity);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        for (String category : categories) {
            filter.addCategory(category);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** The id of the profile with that title. */
    public static int profileId(String title) {
        for (Object profile : ProfileDao.getProfiles(0)) {
            if (title.equals(((OverlayAppSettings) profile).title)) {
                return ((OverlayAppSettings) profile).id;
            }
        }
        throw new AssertionError("no profile " + title);
    }

    /** The user presses Home on the main screen: the app starts its services about a second later. */
    public void leaveMain() {
        main.userLeaving().pause().stop();
        idleFor(1500);
        // The profiles are read on a thread of their own, which then posts the start to the main looper.
        await(() -> !services.isEmpty());
    }

    /**
     * Lets time pass, as idleFor does, until condition holds or 30 s of real time have gone (the app does
     * much of its work on threads of its own, then posts to the main looper). Answers whether it holds.
     */
    public boolean await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); idleFor(250)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
        }
        return true;
    }

    /** Lets main-looper time pass in steps, running what the app asked the system to start or stop between them. */
    public void idleFor(long millis) {
        for (long passed = 0; passed < millis; passed += 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            pause(20);
            runServices();
        }
        idle();
    }

    /** Runs what is due on the main looper and the services asked for. */
    public void idle() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!runServices()) {
                return;
            }
        }
    }

    /** Creates each service the app started (once), delivers its start command, and destroys each it stopped. */
    public boolean runServices() {
        boolean any = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; any = true) {
            if (bindRecord(intent)) {
                continue;
            }
            Class<?> type = classOf(intent);
            boolean alive = services.containsKey(type);
            ServiceController<?> controller = controller(type);
            services.put(type, controller);
            if (!alive) {
                controller.create();
            }
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            controller.withIntent(intent).startCommand(0, ++startId);
            // The threads a start command begins end before the next start, as on a device, where starts come apart.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(thread)) {
                    join(thread);
                }
            }
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; any = true) {
            ServiceController<?> controller = services.remove(classOf(intent));
            if (controller != null) {
                controller.destroy();
                pending.remove(classOf(intent));
                bindable(classOf(intent));
            }
        }
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (Class<?> type : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, type);
            info.started = true;
            running.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
        if (any) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return any;
    }

    private final Map<Class<?>, ServiceController<?>> pending = new LinkedHashMap<>();
    private final Map<Intent, Boolean> binds = new IdentityHashMap<>();

    /**
     * Robolectric lists a bind among the started services too, but a bind delivers no start command. The app
     * binds through a ForegroundServiceConnection, which then starts the very intent it bound.
     */
    private boolean bindRecord(Intent intent) {
        List<ServiceConnection> connections = new ArrayList<>(shadowOf(app).getBoundServiceConnections());
        connections.addAll(shadowOf(app).getUnboundServiceConnections());
        for (ServiceConnection connection : connections) {
            if (connection instanceof ForegroundServiceConnection && ((ForegroundServiceConnection) connection).serviceIntent == intent) {
                return binds.put(intent, true) == null;
            }
        }
        return false;
    }

    /** Robolectric hands the service's binder to whoever binds it. */
    private void bindable(Class<?> type) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type),
                new ComponentName(app, type), new ServiceBinder((BaseService) controller(type).get()));
    }

    /** The controller of a service: the one alive, or the one bound before it was started. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ServiceController<?> controller(Class<?> type) {
        ServiceController<?> controller = services.get(type);
        if (controller == null) {
            controller = pending.computeIfAbsent(type, t -> Robolectric.buildService((Class) t));
        }
        return controller;
    }

    /** The live instance of a service, or null when it is not running. */
    public <T> T service(Class<T> type) {
        ServiceController<?> controller = services.get(type);
        return controller == null ? null : type.cast(controller.get());
    }

    /** Sends a broadcast and lets the receivers run. */
    public void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        idle();
    }

    /** The views added to the window manager (the overlay windows), in the order they were added. */
    public List<View> windows() {
        WindowManager manager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = Shadow.extract(manager);
        return new ArrayList<>(shadow.getViews());
    }

    /** Real time for the app's own threads. */
    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void join(Thread thread) {
        try {
            thread.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
