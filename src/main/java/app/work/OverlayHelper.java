/*
 * Turns integer overlay type codes into overlay views and icon resources, sorts the current screen
 * size into a category, measures the theme's action bar height, and supplies a SQLite open helper,
 * the connectivity service and a task executor through three factory interfaces. Every instance
 * method works from the one shared context field, so that field must be set, by the one-argument
 * constructor or by create, before those calls. createView and iconFor switch on the same code
 * space but not on the same set of codes. A code can therefore get a view paired with the fallback
 * icon, or an icon with no view.
 */
package app.work;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import appcompat.Attr;
import appcompat.Bool;
import appcompat.Dimen;
import appcompat.Styleable;
import app.ads.AppLauncher;
import provider.ValueProvider;
import app.sqlite.DatabaseConnection;
import app.sqlite.DatabaseFactory;
import n2.DatabaseOpenHelper;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.overlay.ApplicationView;
import com.ixvinix.overlay.view.overlay.AppsListView;
import com.ixvinix.overlay.view.overlay.BatteryView;
import com.ixvinix.overlay.view.overlay.BrightnessSliderView;
import com.ixvinix.overlay.view.overlay.BrowserView;
import com.ixvinix.overlay.view.overlay.CalculatorView;
import com.ixvinix.overlay.view.overlay.CameraView;
import com.ixvinix.overlay.view.overlay.ClipboardView;
import com.ixvinix.overlay.view.overlay.ClockView;
import com.ixvinix.overlay.view.overlay.CloseProfileOverlay;
import com.ixvinix.overlay.view.overlay.ContactDialerView;
import com.ixvinix.overlay.view.overlay.DateView;
import com.ixvinix.overlay.view.overlay.DummyView;
import com.ixvinix.overlay.view.overlay.FlashlightView;
import com.ixvinix.overlay.view.overlay.ImageOverlayView;
import com.ixvinix.overlay.view.overlay.NavigationBarView;
import com.ixvinix.overlay.view.overlay.NotificationsHistoryView;
import com.ixvinix.overlay.view.overlay.PermissionCheckView;
import com.ixvinix.overlay.view.overlay.PlayerControlsView;
import com.ixvinix.overlay.view.overlay.PlayerOverlayView;
import com.ixvinix.overlay.view.overlay.ProfileMinimizerView;
import com.ixvinix.overlay.view.overlay.ShortcutView;
import com.ixvinix.overlay.view.overlay.SingleCounterView;
import com.ixvinix.overlay.view.overlay.SlideshowView;
import com.ixvinix.overlay.view.overlay.SpeedometerView;
import com.ixvinix.overlay.view.overlay.StayAwakeOverlay;
import com.ixvinix.overlay.view.overlay.StopwatchView;
import com.ixvinix.overlay.view.overlay.SystemActionsView;
import com.ixvinix.overlay.view.overlay.TakeScreenshotView;
import com.ixvinix.overlay.view.overlay.TallyCounterView;
import com.ixvinix.overlay.view.overlay.TextOverlayView;
import com.ixvinix.overlay.view.overlay.TimerView;
import com.ixvinix.overlay.view.overlay.ToggleView;
import com.ixvinix.overlay.view.overlay.VolumeControlView;
import com.ixvinix.overlay.view.overlay.WeatherView;
import com.ixvinix.overlay.view.overlay.WidgetShortcutView;
import com.ixvinix.overlay.view.overlay.WidgetView;

import executor.ContextExecutor;
import executor.ExecutorConfig;
import executor.ExecutorFactory;
import executor.TaskExecutor;

/**
 * One object implements all three factory interfaces, so a single instance built around a context
 * can be passed wherever an executor factory, a database factory or a value provider is expected.
 */
public final class OverlayHelper implements
        ExecutorFactory,
        DatabaseFactory,
        ValueProvider {

    /**
     * Public and mutable, and left null by the no-argument constructor. While it is null,
     * screenSizeCategory, actionBarHeight and get throw NullPointerException as soon as they call
     * a method on it; createView and createExecutor pass it on unchanged.
     */
    public Context context;

    public OverlayHelper(Context context) {
        this.context = context;
    }

    /**
     * Leaves context null, so the caller must assign the field before calling any instance method.
     */
    public OverlayHelper() {}

    /**
     * Builds through the no-argument constructor and then assigns the field, which gives the same
     * object state as the one-argument constructor.
     */
    public static OverlayHelper create(Context context) {

        OverlayHelper o = new OverlayHelper();
        o.context = context;
        return o;
    }

    // Creates the overlay view for the given overlay type, or null for an unknown type.
    public ViewGroup createView(int type) {

        // Each call builds a new view and nothing is cached. Several codes share one view class:
        // 14 and 20 both give DummyView, 37 and 38 both give DateView, and 102, 104 and 107 all
        // give ProfileMinimizerView.
        ViewGroup r;
        switch (type) {
            case 0:
                r = new WidgetView(context);
                break;

            case 1:
                r = new ClockView(context);
                break;

            case 2:
                r = new BatteryView(context);
                break;

            case 3:
                r = new WeatherView(context);
                break;

            case 6:
                r = new CameraView(context);
                break;

            case 7:
                r = new ShortcutView(context);
                break;

            case 8:
                r = new ApplicationView(context);
                break;

            case 9:
                r = new WidgetShortcutView(context);
                break;

            case 11:
                r = new BrowserView(context);
                break;

            case 12:
                r = new CalculatorView(context);
                break;

            case 13:
                r = new FlashlightView(context);
                break;

            case 14:
            case 20:
                r = new DummyView(context);
                break;

            case 15:
                r = new ContactDialerView(context);
                break;

            case 16:
                // Code 16 has no case in iconFor, so its view is paired with the default alarm
                // icon; the same holds for 26, 104, 106, 107 and 113.
                r = new ToggleView(context);
                break;

            case 17:
                r = new ClipboardView(context);
                break;

            case 18:
                r = new TallyCounterView(context);
                break;

            case 19:
                r = new SingleCounterView(context);
                break;

            case 21:
                r = new StopwatchView(context);
                break;

            case 22:
                r = new TimerView(context);
                break;

            case 23:
                r = new TextOverlayView(context);
                break;

            case 24:
                r = new VolumeControlView(context);
                break;

            case 25:
                r = new NavigationBarView(context);
                break;

            case 26:
                r = new SystemActionsView(context);
                break;

            case 27:
                r = new TakeScreenshotView(context);
                break;

            case 28:
                r = new SpeedometerView(context);
                break;

            case 29:
                r = new StayAwakeOverlay(context);
                break;

            case 30:
                r = new PlayerOverlayView(context);
                break;

            case 31:
                r = new AppsListView(context);
                break;

            case 32:
                r = new SlideshowView(context);
                break;

            case 34:
                r = new NotificationsHistoryView(context);
                break;

            case 35:
                r = new ImageOverlayView(context);
                break;

            case 36:
                r = new PlayerControlsView(context);
                break;

            case 37:
            case 38:
                r = new DateView(context);
                break;

            case 39:
                r = new BrightnessSliderView(context);
                break;

            case 102:
            case 104:
            case 107:
                r = new ProfileMinimizerView(context);
                break;

            case 106:
                r = new CloseProfileOverlay(context);
                break;

            case 113:
                r = new PermissionCheckView(context);
                break;

            // Codes with no case, such as 4, 5, 10 and 33, return null, as do the codes that exist
            // only in iconFor, such as 100, 101 and 114. Callers must check the result before
            // adding it to a layout.
            default:
                r = null;
                break;
        }
        return r;
    }

    // Maps an overlay type to its icon drawable.
    public static int iconFor(int viewId) {

        // Holds an R.drawable resource id. Unlike createView, this method never returns an empty
        // result, because the default branch supplies an icon for every code that is not listed.
        int iconResId;

        switch (viewId) {
            case 0:
                iconResId = R.drawable.ic_overlay_widget;
                break;

            case 1:
                iconResId = R.drawable.ic_overlay_clock;
                break;

            case 2:
                iconResId = R.drawable.ic_overlay_battery;
                break;

            case 3:
                iconResId = R.drawable.ic_overlay_weather;
                break;

            case 6:
                iconResId = R.drawable.ic_overlay_camera;
                break;

            case 7:
                iconResId = R.drawable.ic_overlay_shortcut;
                break;

            case 8:
                iconResId = R.drawable.ic_overlay_application;
                break;

            // Code 9 reuses the widget icon of code 0, even though createView builds a different
            // view class for it.
            case 9:
                iconResId = R.drawable.ic_overlay_widget;
                break;

            case 11:
            case 112:
                iconResId = R.drawable.ic_overlay_browser;
                break;

            case 12:
                iconResId = R.drawable.ic_overlay_calculator;
                break;

            case 13:
                iconResId = R.drawable.ic_overlay_flashlight;
                break;

            case 14:
                iconResId = R.drawable.ic_overlay_dummy;
                break;

            case 15:
                iconResId = R.drawable.ic_overlay_dialer;
                break;

            case 17:
                iconResId = R.drawable.ic_overlay_clipboard;
                break;

            // 18 and 19 build different counter views but share one icon.
            case 18:
            case 19:
                iconResId = R.drawable.ic_overlay_tally;
                break;

            // 20 builds the same DummyView as 14 yet gets an icon of its own.
            case 20:
                iconResId = R.drawable.ic_overlay_screen_filter;
                break;

            case 21:
                iconResId = R.drawable.ic_overlay_stopwatch;
                break;

            case 22:
                iconResId = R.drawable.ic_overlay_timer;
                break;

            case 23:
                iconResId = R.drawable.ic_overlay_text;
                break;

            case 24:
                iconResId = R.drawable.ic_overlay_volume;
                break;

            case 25:
                iconResId = R.drawable.ic_overlay_navigation;
                break;

            case 27:
                iconResId = R.drawable.ic_overlay_screenshot;
                break;

            case 28:
                iconResId = R.drawable.ic_overlay_speedometer;
                break;

            case 29:
                iconResId = R.drawable.ic_overlay_stay_awake;
                break;

            case 30:
                iconResId = R.drawable.ic_overlay_media_player;
                break;

            case 31:
                iconResId = R.drawable.ic_overlay_apps_list;
                break;

            case 32:
                iconResId = R.drawable.ic_overlay_slideshow;
                break;

            case 34:
                iconResId = R.drawable.ic_baseline_notifications_24;
                break;

            case 35:
                iconResId = R.drawable.ic_overlay_image;
                break;

            case 36:
                iconResId = R.drawable.ic_overlay_player_controls;
                break;

            case 37:
                iconResId = R.drawable.ic_overlay_date;
                break;

            // 38 shares DateView with 37 but shows the alarm icon, which is the same drawable as
            // the default branch.
            case 38:
                iconResId = R.drawable.ic_overlay_alarm;
                break;

            case 39:
                iconResId = R.drawable.ic_overlay_brightness;
                break;

            // Codes 100, 101, 105, 108, 109, 111, 112 and 114 have icons but return null from
            // createView.
            case 100:
                iconResId = R.drawable.ic_overlay_pro;
                break;

            case 101:
                iconResId = R.drawable.ic_overlay_free;
                break;

            case 102:
                iconResId = R.drawable.ic_overlay_minimizer;
                break;

            case 105:
            case 111:
                iconResId = R.drawable.ic_overlay_youtube;
                break;

            case 108:
                iconResId = R.drawable.ic_overlay_translate;
                break;

            case 109:
                iconResId = R.drawable.ic_overlay_maps;
                break;

            case 114:
                iconResId = R.drawable.ic_baseline_folder_24;
                break;

            default:
                iconResId = R.drawable.ic_overlay_alarm;
                break;
        }
        return iconResId;
    }

    // Buckets the current screen size into a category from 2 (smallest) to 5 (largest).
    public int screenSizeCategory() {

        // All three values are read in dp from the current configuration, so the result follows
        // the window's present width and height rather than the physical panel.
        Configuration configuration = context.getResources()
                .getConfiguration();
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        int smallestScreenWidthDp = configuration.smallestScreenWidthDp;
        // Any one of these makes the whole test fail and the else branch return 5: smallest width
        // over 600, width over 600, width over 960 with height over 720, or width over 720 with
        // height over 960. For example, width 800 and height 1280 gives 5.
        if (smallestScreenWidthDp <= 600 &&
                screenWidthDp <= 600 &&
                (screenWidthDp <= 960 || screenHeightDp <= 720) &&
                (screenWidthDp <= 720 || screenHeightDp <= 960)) {
            // Inside the small-screen branch, a width of 500 to 600 gives 4, as does a width of
            // 481 to 499 with a height over 640. For example, width 490 and height 700 gives 4.
            if (screenWidthDp >= 500 ||
                    (screenWidthDp > 640 && screenHeightDp > 480) ||
                    (screenWidthDp > 480 && screenHeightDp > 640)) {
                return 4;
            }
        } else {
            return 5;
        }

        // Reached when the inner test fails. For example, width 411 and height 731 gives 3, while
        // width 320 gives 2.
        return screenWidthDp >= 360
                ? 3
                : 2;
    }

    public int actionBarHeight() {
        final int[] ATTRS = Styleable.ActionBar;
        // Resolves the ActionBar styleable through the theme's actionBarStyle attribute with no
        // AttributeSet, so the value comes from the theme alone. getLayoutDimension returns 0 when
        // the height attribute is missing, and it can also return the negative layout constants.
        final TypedArray a = context.obtainStyledAttributes(null, ATTRS, Attr.actionBarStyle, 0);
        int height = a.getLayoutDimension(Styleable.ActionBar_height, 0);
        final Resources resources = context.getResources();
        final boolean isPortrait = context.getResources().getBoolean(Bool.abc_action_bar_embed_tabs);

        // When the abc_action_bar_embed_tabs boolean resource is false, the height is capped at
        // abc_action_bar_stacked_max_height. For example, a theme height of 168 px against a 144
        // px cap gives 144.
        if (!isPortrait) {
            height = Math.min(
                    height,
                    resources.getDimensionPixelSize(Dimen.abc_action_bar_stacked_max_height));
        }
        // The TypedArray is released only after its last read, because reading it after recycle is
        // not allowed; both paths reach this line.
        a.recycle();
        return height;
    }

    @Override
    public DatabaseConnection create(AppLauncher config) {

        Context context = this.context;
        // The open-helper callback is taken from config.state and the database name from
        // config.extra by cast; a value of any other type in either field throws
        // ClassCastException.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback = (androidx.sqlite.db.SupportSQLiteOpenHelper.Callback) config.state;
        String str = (String) config.extra;
        // A null or empty name throws IllegalArgumentException before anything is built, so no
        // helper is created without a name.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // Builds a fresh AppLauncher with this helper's context instead of anything config may
        // carry, and with the boolean argument true. Its target, extra, state and initialized
        // fields are then read back into the DatabaseOpenHelper constructor.
        AppLauncher noBackupConfig = new AppLauncher(context, str, callback, true);
        return new DatabaseOpenHelper(
                (Context) noBackupConfig.target,
                (String) noBackupConfig.extra,
                (androidx.sqlite.db.SupportSQLiteOpenHelper.Callback) noBackupConfig.state,
                noBackupConfig.initialized);
    }

    @Override
    public Object get() {
        // Supplies the connectivity system service as this provider's value; the cast only narrows
        // the type, and the caller receives the service as an Object.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public TaskExecutor createExecutor(ExecutorConfig config) {
        // Ignores the passed configuration: every call returns a new ContextExecutor over the same
        // context, with 0 as its second argument.
        return new ContextExecutor(context, 0);
    }
}
