/*
 * Creates, places, restores, stores and updates floating overlay views for a profile through one
 * shared instance. A new overlay gets an OverlayConfig with default sizes from buildOverlayData
 * and setOverlaySize, or from widget minimum sizes in createWidgetData. placeOverlay and
 * clampMargins then clamp its margins to the stored screen size, OverlayHelper supplies its
 * content view, an OverlayHolder wraps that view and is added to the DragLayer, and insertOverlay
 * writes the row. restoreOverlay rebuilds holders from stored rows and rebinds lost widgets, and
 * updateOverlay pushes changed data onto the matching holder. dragLayer must be assigned before
 * any view is added while isDetached is false.
 */
package app.ads;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.ProfileOverlaysActivity;
import com.ixvinix.overlay.view.OverlayHolder;
import com.ixvinix.overlay.view.drag.DragLayer;
import com.ixvinix.overlay.view.overlay.ProfileMinimizerView;
import com.ixvinix.overlay.view.overlay.ShortcutView;
import com.ixvinix.overlay.view.overlay.SingleStockView;
import com.ixvinix.overlay.view.overlay.WidgetShortcutView;
import com.ixvinix.overlay.view.overlay.WidgetView;

import app.analytics.Analytics;
import app.analytics.Logger2;
import core.AppContext;
import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import app.overlay.model.SidebarIcon;
import app.overlay.model.WidgetOverlayData;
import app.overlay.support.Prefs;
import app.overlay.ui.IconBinder;
import app.overlay.ui.Scalar;
import app.overlay.view.ProviderView;
import app.work.OverlayHelper;
import overlay.util.OverlayUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class OverlayManager {
    /**
     * Shared instance, created lazily by getInstance and reused by insertOverlay when it refreshes
     * existing holders.
     */
    public static OverlayManager instance;
    public final AppWidgetHost widgetHost;
    public final AppWidgetManager widgetManager;
    /**
     * When true, no view is added to dragLayer and updateOverlay does nothing, but data is still
     * built and inserted into the database.
     */
    public boolean isDetached;
    /**
     * Handed to every OverlayHolder created here through setCallback, so it must be assigned
     * before overlays are created for their callbacks to reach it.
     */
    public ProfileOverlaysActivity overlayCallback;
    /**
     * Read only by insertOverlay, which asks it whether the profile still has no overlays before
     * the first-overlay funnel check.
     */
    public ProfileOverlaysActivity profileActivity;
    public final Context context;
    /**
     * Drag handler shared by every OverlayHolder built here; the constructor sets its alt position
     * from the orientation at creation time.
     */
    public final DragTouchHandler overlayConfig;
    /**
     * Container of all overlay holders; addOverlayView, updateOverlay and insertOverlay
     * dereference it whenever isDetached is false.
     */
    public DragLayer dragLayer;
    /**
     * Bounds for clamping: index 0 limits portrait x and landscape y, index 1 limits portrait y
     * and landscape x.
     */
    public final int[] screenSize;
    /**
     * Set by createWidgetData to the last host view it created for a widget id.
     */
    public AppWidgetHostView widgetHostView;
    /**
     * Produces the content view for an overlay type; restoreOverlay also reads its context for the
     * stock view.
     */
    public final OverlayHelper viewFactory;
    /**
     * Locations used when placing newly created overlays, one per orientation.
     */
    public final Point portraitLocation = new Point(), landscapeLocation = new Point();
    /**
     * Profile given to new overlays; storedProfileId can overwrite it with addedFloatingAppId.
     */
    public int profileId;
    /**
     * One-shot flag consumed by storedProfileId on the next saving call, which then clears it.
     */
    public boolean floatingAppAdded;
    public int addedFloatingAppId;
    /**
     * Profile whose icon the minimizer overlays show; restoreOverlay loads it once by profileId
     * and reuses it while it is non-null.
     */
    public OverlayAppSettings currentProfile;

    public OverlayManager(final Context context) {
        this.context = context;
        overlayConfig = new DragTouchHandler(null, context);
        viewFactory = new OverlayHelper(context);
        widgetManager = AppWidgetManager.getInstance(AppContext.getContext());
        // Widget host used to allocate, create views for and delete app widget ids during restore
        // and widget creation.
        widgetHost = new AppWidgetHost(AppContext.getContext(), 14797);
        screenSize = new int[2];
        int xScreenSize = Prefs.getScreenWidth();
        int yScreenSize = Prefs.getScreenHeight();
        int offset = Prefs.getScreenStoredOrientation();
        // With a stored orientation of ROTATION_90 the stored width and height are kept in order;
        // any other value swaps them, e.g. 1080 by 2160 stored with ROTATION_0 gives screenSize
        // {2160, 1080}.
        if (Surface.ROTATION_90 == offset) {
            screenSize[0] = xScreenSize;
            screenSize[1] = yScreenSize;
        } else {
            screenSize[0] = yScreenSize;
            screenSize[1] = xScreenSize;
        }
        // The drag handler's alt position follows the configuration at construction only; later
        // rotations do not change it here.
        overlayConfig.setAltPosition(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static OverlayManager getInstance(Context context) {
        if (instance == null) {
            instance = new OverlayManager(context);
        }
        return instance;
    }

    /**
     * While detached the holder is dropped silently, so callers still store data but nothing
     * appears on screen.
     */
    public final void addOverlayView(OverlayHolder view, FrameLayout.LayoutParams params) {
        if (!isDetached) dragLayer.addView(view, params);
    }

    /**
     * Uses the same width and height for both orientations and the stored portrait and landscape
     * points as the wanted margins, so a new overlay lands at those points after clamping.
     */
    public final void placeOverlay(OverlayConfig data, FrameLayout.LayoutParams viewParams, int widthPort, int heightPort) {
        Logger2.INSTANCE.info("calculateAndStoreDimensionsForCreatedOverlay",
                "location -> port:" + portraitLocation.toString() + ". land:" + landscapeLocation.toString());
        clampMargins(data, viewParams, widthPort, heightPort, widthPort, heightPort, portraitLocation.x, portraitLocation.y,
                landscapeLocation.x, landscapeLocation.y);
    }

    /**
     * Clamps the wanted margins for both orientations, writes all four into the config and puts
     * the pair for the current orientation into params. Example: screenSize[0] 1080, widthPort
     * 165, newLeftMarginPort 1000: 1000 + 165 = 1165 >= 1080, so the margin becomes 1080 - 165 =
     * 915. A negative margin becomes 0. Landscape x is checked against screenSize[1] and landscape
     * y against screenSize[0].
     */
    public final void clampMargins(OverlayConfig overlayConfig, FrameLayout.LayoutParams params, int widthPort, int heightPort,
                                   int widthLand, int heightLand, int newLeftMarginPort, int newTopMarginPort, int newLeftMarginLand, int newTopMarginLand) {

        // check if overlay bounds are outside the view and fix them
        if (newLeftMarginPort < 0) {
            newLeftMarginPort = 0;
        } else if (newLeftMarginPort + widthPort >= screenSize[0]) {
            newLeftMarginPort = screenSize[0] - widthPort;
        }

        if (newTopMarginPort < 0) {
            newTopMarginPort = 0;
        } else if (newTopMarginPort + heightPort >= screenSize[1]) {
            newTopMarginPort = screenSize[1] - heightPort;
        }

        if (newLeftMarginLand < 0) {
            newLeftMarginLand = 0;
        } else if (newLeftMarginLand + widthLand >= screenSize[1]) {
            newLeftMarginLand = screenSize[1] - widthLand;
        }

        if (newTopMarginLand < 0) {
            newTopMarginLand = 0;
        } else if (newTopMarginLand + heightLand >= screenSize[0]) {
            newTopMarginLand = screenSize[0] - heightLand;
        }

        overlayConfig.locationX = newLeftMarginPort;
        overlayConfig.locationY = newTopMarginPort;
        overlayConfig.locationXLand = newLeftMarginLand;
        overlayConfig.locationYLand = newTopMarginLand;

        // Only the current orientation's margins reach the live view; the other pair is kept in
        // the config for the next rotation.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.leftMargin = newLeftMarginPort;
            params.topMargin = newTopMarginPort;
        } else {
            params.leftMargin = newLeftMarginLand;
            params.topMargin = newTopMarginLand;
        }
    }

    /**
     * Builds a type 8 icon overlay whose click action is the dock icon's package name. It places
     * the overlay and adds its view before inserting, so the row is stored with the clamped
     * locations.
     */
    public final void createOverlayFromTemplate(SidebarIcon dockIcon) {

        // The same helper value for 60 is the icon edge used for both orientations here and in the
        // other builders.
        int iconSize = com.bumptech.glide.f_2.m(context, 60);

        OverlayConfig overlay = new OverlayConfig(8);
        overlay.width = iconSize;
        overlay.height = iconSize;
        overlay.widthLand = iconSize;
        overlay.heightLand = iconSize;
        overlay.type = 8;
        overlay.clickAction = dockIcon.packageName;
        overlay.clickable = true;
        overlay.profileId = profileId;

        // The created view is cast to ProviderView, so the factory must return a ProviderView for
        // type 8.
        ViewGroup overlayView = viewFactory.createView(8);

        ((ProviderView) overlayView).accept(overlay);

        FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(
                overlay.width, overlay.height);
        viewParams.gravity = Gravity.TOP | Gravity.LEFT;

        placeOverlay(overlay, viewParams, overlay.width, overlay.height);

        final OverlayHolder view = new OverlayHolder(context, overlayConfig);

        view.setCallback(overlayCallback);
        view.setContent(overlayView, overlay);

        addOverlayView(view, viewParams);

        // Its id comes back only through insertOverlay setting overlay.id; the returned value is
        // not used here.
        insertOverlay(overlay, false);
    }

    /**
     * Builds the data, places it, inserts it, and only then creates the content view, so the view
     * receives an overlayEntry that already carries its database id.
     */
    public final OverlayHolder createOverlay(int overlayType, int webBrowserType, String url) {
        final OverlayConfig overlayEntry = buildOverlayData(overlayType, webBrowserType, url, false);

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                overlayEntry.width, overlayEntry.height);
        params.gravity = Gravity.TOP | Gravity.LEFT;

        // Type 20 keeps the zero margins and the full-screen size set by setOverlaySize, so it is
        // not clamped.
        if (overlayType != 20) {
            placeOverlay(overlayEntry, params, overlayEntry.width, overlayEntry.height);
        }

        final OverlayHolder overlayHolder = new OverlayHolder(context, overlayConfig);

        overlayHolder.setCallback(overlayCallback);

        // Inserted with save false in buildOverlayData, so this is the only insert and no
        // duplicate row is made.
        overlayEntry.id = insertOverlay(overlayEntry, false);

        if (!isDetached) {
            final ViewGroup overlayView = viewFactory.createView(overlayType);
            ((ProviderView) overlayView).accept(overlayEntry);

            overlayHolder.setContent(overlayView, overlayEntry);

            addOverlayView(overlayHolder, params);
        } else {
            // detached: the overlay is stored, but no view is added
            overlayHolder.setOverlayData(overlayEntry);
        }

        return overlayHolder;
    }

    /**
     * Builds the data object for a new overlay of the given type with its default sizes.
     *
     * @param overlayType       overlay type
     * @param webBrowserType    preset for web overlays
     * @param webBrowserAddress link used by the custom web presets
     * @param save              whether the overlay is inserted into the database
     * @return the created overlay data object
     */
    public final OverlayConfig buildOverlayData(int overlayType, int webBrowserType,
                                                String webBrowserAddress, boolean save) {

        // Every type starts at the icon size; setOverlaySize then replaces the sizes only for
        // types it lists.
        int iconSize = com.bumptech.glide.f_2.m(context, 60);
        OverlayConfig overlayEntry = new OverlayConfig(overlayType);
        overlayEntry.width = iconSize;
        overlayEntry.height = iconSize;
        overlayEntry.widthLand = iconSize;
        overlayEntry.heightLand = iconSize;
        overlayEntry.type = overlayType;
        // Types 20 and 29 are made non-clickable; every other type is clickable.
        overlayEntry.clickable = overlayType != 20 && overlayType != 29;
        overlayEntry.innerType = webBrowserType;
        // Resolved before saving so that a pending floating-app profile is applied to the row that
        // gets stored.
        overlayEntry.profileId = storedProfileId(save);

        // setOverlaySize switches on overlayEntry.type, not on webBrowserType, so the web presets
        // below change browser settings but not the size.
        setOverlaySize(overlayEntry);

        // Each listed preset allows moving and hides the address bar and tabs. Presets 110 and 112
        // take the caller's address, preset 109 also enables browserLocation, and any other preset
        // value leaves the browser fields as OverlayConfig sets them.
        switch (webBrowserType) {
            case 105:
                overlayEntry.allowMove = true;
                overlayEntry.browserUrl = "https://m.youtube.com";
                overlayEntry.showBrowserUrl = false;
                overlayEntry.browserTabs = false;
                break;
            case 108:
                overlayEntry.allowMove = true;
                overlayEntry.browserUrl = "https://translate.google.com";
                overlayEntry.showBrowserUrl = false;
                overlayEntry.browserTabs = false;
                break;
            case 109:
                overlayEntry.allowMove = true;
                overlayEntry.browserUrl = "https://google.com/maps";
                overlayEntry.showBrowserUrl = false;
                overlayEntry.browserLocation = true;
                overlayEntry.browserTabs = false;
                break;
            case 110:
                overlayEntry.allowMove = true;
                overlayEntry.showBrowserUrl = false;
                overlayEntry.browserTabs = false;
                overlayEntry.browserUrl = webBrowserAddress;
                break;
            case 111:
                overlayEntry.allowMove = true;
                overlayEntry.browserUrl = "https://music.youtube.com";
                overlayEntry.showBrowserUrl = false;
                overlayEntry.browserTabs = false;
                break;
            case 112:
                overlayEntry.allowMove = true;
                overlayEntry.browserUrl = webBrowserAddress;
                overlayEntry.showBrowserUrl = false;
                overlayEntry.browserTabs = false;
                break;
        }

        // With save false the caller must insert the returned object itself, as createOverlay
        // does.
        if (save) insertOverlay(overlayEntry, false);

        return overlayEntry;
    }

    /**
     * Overrides the icon-size defaults by type; types not listed, including 0, 7 and 8, keep them.
     */
    private void setOverlaySize(OverlayConfig overlayEntry) {
        int iconSize = com.bumptech.glide.f_2.m(AppContext.getContext(), 60);
        int defaultElementSize;
        switch (overlayEntry.type) {
            case 3:
                defaultElementSize = com.bumptech.glide.f_2.m(AppContext.getContext(), 100);
                overlayEntry.width = defaultElementSize;
                // The height is truncated after division; if the helper returns 275, (int)(275 /
                // 1.55) gives 177.
                overlayEntry.height = (int) (defaultElementSize / 1.55);
                overlayEntry.widthLand = defaultElementSize;
                overlayEntry.heightLand = (int) (defaultElementSize / 1.55);
                break;
            // Half the screen each way; with screenSize {1080, 2160}: width 540, height 1080,
            // widthLand 1080, heightLand 540.
            case 6: {
                // A local array built the same way as the field in the constructor, so it reads
                // the prefs again at call time.
                int[] screenSize = new int[2];
                int screenWidth = Prefs.getScreenWidth();
                int screenHeight = Prefs.getScreenHeight();
                if (Surface.ROTATION_90 == Prefs.getScreenStoredOrientation()) {
                    screenSize[0] = screenWidth;
                    screenSize[1] = screenHeight;
                } else {
                    screenSize[0] = screenHeight;
                    screenSize[1] = screenWidth;
                }
                overlayEntry.width = screenSize[0] / 2;
                overlayEntry.height = screenSize[1] / 2;
                overlayEntry.widthLand = screenSize[1] / 2;
                overlayEntry.heightLand = screenSize[0] / 2;
                break;
            }
            case 11:
            case 15:
            case 31:
            case 34:
            case 105:
            case 108:
            case 109:
            case 111:
            case 112:
                defaultElementSize = com.bumptech.glide.f_2.m(AppContext.getContext(), 275);
                overlayEntry.width = defaultElementSize;
                // Taller than wide: a base of 275 gives a height of (int)(275 * 1.5) = 412.
                overlayEntry.height = (int) (defaultElementSize * 1.5);
                overlayEntry.widthLand = defaultElementSize;
                overlayEntry.heightLand = (int) (defaultElementSize * 1.5);
                break;
            case 12:
                defaultElementSize = com.bumptech.glide.f_2.m(AppContext.getContext(), 225);
                overlayEntry.width = defaultElementSize;
                overlayEntry.height = defaultElementSize;
                overlayEntry.widthLand = defaultElementSize;
                overlayEntry.heightLand = defaultElementSize;
                break;
            case 14:
            case 17:
            case 18:
            case 23:
                defaultElementSize = com.bumptech.glide.f_2.m(AppContext.getContext(), 275);
                overlayEntry.width = defaultElementSize;
                overlayEntry.height = (int) (defaultElementSize / 1.5);
                overlayEntry.widthLand = defaultElementSize;
                overlayEntry.heightLand = (int) (defaultElementSize / 1.5);
                break;
            // Exactly the screen bounds for each orientation; createOverlay and insertOverlay skip
            // placement and centering for this type so that it stays full-screen.
            case 20: {
                int[] screenSize = new int[2];
                int screenWidth = Prefs.getScreenWidth();
                int screenHeight = Prefs.getScreenHeight();
                if (Surface.ROTATION_90 == Prefs.getScreenStoredOrientation()) {
                    screenSize[0] = screenWidth;
                    screenSize[1] = screenHeight;
                } else {
                    screenSize[0] = screenHeight;
                    screenSize[1] = screenWidth;
                }
                overlayEntry.width = screenSize[0];
                overlayEntry.height = screenSize[1];
                overlayEntry.widthLand = screenSize[1];
                overlayEntry.heightLand = screenSize[0];
                break;
            }
            case 21:
                defaultElementSize = com.bumptech.glide.f_2.m(AppContext.getContext(), 275);
                overlayEntry.width = defaultElementSize;
                overlayEntry.height = (int) (defaultElementSize / 1.2);
                overlayEntry.widthLand = defaultElementSize;
                overlayEntry.heightLand = (int) (defaultElementSize / 1.2);
                break;
            case 22:
                defaultElementSize = com.bumptech.glide.f_2.m(AppContext.getContext(), 200);
                overlayEntry.width = defaultElementSize;
                // Only the width grows; the height stays at the icon size computed at the start of
                // the method.
                overlayEntry.height = iconSize;
                overlayEntry.widthLand = defaultElementSize;
                overlayEntry.heightLand = iconSize;
                break;
            case 24:
                defaultElementSize = com.bumptech.glide.f_2.m(AppContext.getContext(), 275);
                overlayEntry.width = defaultElementSize;
                overlayEntry.height = (int) (defaultElementSize / 1.55);
                overlayEntry.widthLand = defaultElementSize;
                overlayEntry.heightLand = (int) (defaultElementSize / 1.55);
                break;
            case 25:
                defaultElementSize = com.bumptech.glide.e_2.j(125);
                overlayEntry.width = defaultElementSize;
                overlayEntry.height = iconSize;
                overlayEntry.widthLand = defaultElementSize;
                overlayEntry.heightLand = iconSize;
                break;
            case 26:
                // On API 28 and above the wider 200 base is used, below it 150; both go through
                // the e_2 helper rather than the context-based one.
                if (Build.VERSION.SDK_INT >= 28)
                    defaultElementSize = com.bumptech.glide.e_2.j(200);
                else
                    defaultElementSize = com.bumptech.glide.e_2.j(150);
                overlayEntry.width = defaultElementSize;
                overlayEntry.height = iconSize;
                overlayEntry.widthLand = defaultElementSize;
                overlayEntry.heightLand = iconSize;
                break;
            case 28:
                defaultElementSize = com.bumptech.glide.f_2.m(AppContext.getContext(), 275);
                // Portrait-shaped: with a base of 275 the width is (int)(275 / 1.3) = 211.
                overlayEntry.width = (int) (defaultElementSize / 1.3);
                overlayEntry.height = defaultElementSize;
                overlayEntry.widthLand = (int) (defaultElementSize / 1.3);
                overlayEntry.heightLand = defaultElementSize;
                break;
            case 30:
            case 32:
                defaultElementSize = com.bumptech.glide.f_2.m(AppContext.getContext(), 350);
                overlayEntry.width = defaultElementSize;
                overlayEntry.height = (int) (defaultElementSize / 1.3);
                overlayEntry.widthLand = defaultElementSize;
                overlayEntry.heightLand = (int) (defaultElementSize / 1.3);
                break;
            case 33:
                defaultElementSize = com.bumptech.glide.f_2.m(AppContext.getContext(), 280);
                int height = com.bumptech.glide.f_2.m(AppContext.getContext(), 100);
                overlayEntry.width = defaultElementSize;
                overlayEntry.height = height;
                overlayEntry.widthLand = defaultElementSize;
                overlayEntry.heightLand = height;
                break;
            case 35:
                defaultElementSize = com.bumptech.glide.f_2.m(AppContext.getContext(), 275);
                overlayEntry.width = (int) (defaultElementSize / 1.77);
                overlayEntry.height = defaultElementSize;
                overlayEntry.widthLand = (int) (defaultElementSize / 1.77);
                overlayEntry.heightLand = defaultElementSize;
                break;
            // A strip a third as tall as it is wide: a base of 350 gives a height of 116 by
            // integer division.
            case 36:
                defaultElementSize = com.bumptech.glide.f_2.m(AppContext.getContext(), 350);
                overlayEntry.width = defaultElementSize;
                overlayEntry.height = defaultElementSize / 3;
                overlayEntry.widthLand = defaultElementSize;
                overlayEntry.heightLand = defaultElementSize / 3;
                break;
            case 39:
                defaultElementSize = com.bumptech.glide.f_2.m(AppContext.getContext(), 275);
                overlayEntry.width = defaultElementSize;
                overlayEntry.height = defaultElementSize / 3;
                overlayEntry.widthLand = defaultElementSize;
                overlayEntry.heightLand = defaultElementSize / 3;
                break;
            // Takes seven eighths of the width and the rest after (int)(height / 1.8); with {1080,
            // 2160}: width 945, height 2160 - 1200 = 960, widthLand 1890, heightLand 1080 - 600 =
            // 480.
            case 113: {
                int[] screenSize = new int[2];
                int screenWidth = Prefs.getScreenWidth();
                int screenHeight = Prefs.getScreenHeight();
                int offset = Prefs.getScreenStoredOrientation();
                if (Surface.ROTATION_90 == offset) {
                    screenSize[0] = screenWidth;
                    screenSize[1] = screenHeight;
                } else {
                    screenSize[0] = screenHeight;
                    screenSize[1] = screenWidth;
                }
                overlayEntry.width = screenSize[0] - (screenSize[0] / 8);
                overlayEntry.height = screenSize[1] - (int) (screenSize[1] / 1.8);
                overlayEntry.widthLand = screenSize[1] - (screenSize[1] / 8);
                overlayEntry.heightLand = screenSize[0] - (int) (screenSize[0] / 1.8);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds the holder for a stored row, chooses its content view by type, sizes and positions
     * it for the current orientation and adds it to dragLayer. A null row returns null and nothing
     * is added.
     */
    public final OverlayHolder restoreOverlay(OverlayConfig overlayEntry) {

        if (overlayEntry == null) return null;

        OverlayHolder overlayHolder = new OverlayHolder(context, overlayConfig);
        int type = overlayEntry.type;

        switch (type) {
            case 0:
            case 10: {
                int widgetId = overlayEntry.widgetId;
                AppWidgetProviderInfo widgetInfo = widgetManager.getAppWidgetInfo(widgetId);

                // The label text is kept on the holder as " (label)", the same format
                // createWidgetData stores in overlay.label.
                if (widgetInfo != null && !TextUtils.isEmpty(widgetInfo.label))
                    overlayHolder.pendingText = " (" + widgetInfo.label + ")";

                // the widget is no longer bound: look up its provider and bind it again
                if (widgetInfo == null && com.bumptech.glide.f_2.F(overlayEntry.clickAction) != null && type == 0) {
                    String[] intent = com.bumptech.glide.f_2.F(overlayEntry.clickAction);
                    String packageName = intent[0];
                    String className = intent[1];

                    // Finds the installed provider whose package and class both equal the first
                    // two array entries; the first match wins.
                    for (AppWidgetProviderInfo provider : widgetManager.getInstalledProviders()) {
                        if (TextUtils.equals(provider.provider.getPackageName(), packageName)
                                && TextUtils.equals(provider.provider.getClassName(), className)) {
                            widgetInfo = provider;
                            break;
                        }
                    }

                    if (widgetInfo == null) {
                        // Status 2: no installed provider matches.
                        overlayHolder.setWidgetStatus(2);
                    } else {
                        Logger2.INSTANCE.info("w", "createOverlayFromData: restoring widget");
                        if (widgetInfo.configure != null) {
                            // Status 0: the provider has a configure activity, so it is not bound
                            // here and the old widget id is kept.
                            overlayHolder.setWidgetStatus(0);
                        } else {
                            widgetId = widgetHost.allocateAppWidgetId();
                            boolean bound = widgetManager.bindAppWidgetIdIfAllowed(widgetId, widgetInfo.provider);
                            Logger2.INSTANCE.info("w", "createOverlayFromData: binding widget: " + bound);
                            // On success the new id replaces the stored one and the row is
                            // updated, so the next restore finds the widget bound.
                            if (bound) {
                                overlayEntry.widgetId = widgetId;
                                OverlayUtils.updateOverlay(overlayEntry);
                            } else {
                                // The id just allocated is released and the old one restored, so
                                // the view below is created with the original id; status becomes
                                // 1.
                                widgetHost.deleteAppWidgetId(widgetId);
                                widgetId = overlayEntry.widgetId;
                                overlayHolder.setWidgetStatus(1);
                            }
                        }
                    }
                }

                // Both widget types use the type 0 view; the host view is attached before accept
                // so the overlay sees its widget.
                WidgetView widgetOverlay = (WidgetView) viewFactory.createView(0);

                AppWidgetHostView widgetHostView = widgetHost.createView(AppContext.getContext(),
                        widgetId, widgetInfo);
                widgetHostView.setAppWidget(widgetId, widgetInfo);

                widgetOverlay.setWidgetHostView(widgetHostView);
                widgetOverlay.accept(overlayEntry);

                overlayHolder.setContent(widgetOverlay, overlayEntry);

                break;
            }
            case 7: {

                ViewGroup shortcutOverlay = viewFactory.createView(7);

                // The click action holds an intent URI and a label joined by "<<<@>>>", as
                // addShortcut writes it; the label is the second part, or the app name when the
                // action is empty or lacks a second part.
                String[] clickAction = !TextUtils.isEmpty(overlayEntry.clickAction) ? overlayEntry.clickAction.split("<<<@>>>") : null;

                String description = clickAction != null && clickAction.length >= 2 ? clickAction[1] : context.getString(R.string.application_name);

                ((ShortcutView) shortcutOverlay).setIcon(overlayEntry.icon);
                ((ShortcutView) shortcutOverlay).setLabel(description);

                ((ProviderView) shortcutOverlay).accept(overlayEntry);
                overlayHolder.setContent(shortcutOverlay, overlayEntry);
                break;
            }
            case 9: {
                // For this type widgetId holds the database id of another overlay, as
                // insertOverlay sets it for placeholders; that overlay's own widgetId is then
                // looked up.
                OverlayConfig gesture = OverlayUtils.loadOverlayById(overlayEntry.widgetId);

                // When the target overlay is gone, a no-widget shortcut is shown.
                if (gesture != null) {
                    final ViewGroup gestureView = viewFactory.createView(9);

                    final AppWidgetProviderInfo widgetProviderInfo =
                            widgetManager.getAppWidgetInfo(
                                    gesture.widgetId);
                    // Any exception, including one raised when no provider info exists, falls back
                    // to the app icon.
                    try {
                        final ApplicationInfo appInfo = context.getPackageManager().
                                getApplicationInfo(widgetProviderInfo.provider.getPackageName(), 0);
                        Drawable appIcon = context.getPackageManager().getApplicationIcon(appInfo);
                        ((WidgetShortcutView) gestureView).setIcon(appIcon);
                    } catch (final Exception e) {
                        ((WidgetShortcutView) gestureView).setIcon(R.drawable.app_icon);
                    }

                    if (widgetProviderInfo != null) {
                        ((WidgetShortcutView) gestureView).setLabel(
                                widgetProviderInfo.label != null ? widgetProviderInfo.label : context.getString(
                                        R.string.application_name));

                        // The label goes on the holder only when it is non-empty, while the view
                        // label falls back to the app name when it is null.
                        if (!TextUtils.isEmpty(widgetProviderInfo.label))
                            overlayHolder.pendingText = " (" + widgetProviderInfo.label + ")";
                    } else if (com.bumptech.glide.f_2.F(gesture.clickAction) != null) {
                        String[] intent = com.bumptech.glide.f_2.F(gesture.clickAction);
                        String packageName = intent[0];
                        String className = intent[1];
                        AppWidgetProviderInfo foundProvider = null;

                        for (AppWidgetProviderInfo provider : widgetManager.getInstalledProviders()) {
                            if (TextUtils.equals(provider.provider.getPackageName(), packageName)
                                    && TextUtils.equals(provider.provider.getClassName(), className)) {
                                foundProvider = provider;
                                break;
                            }
                        }

                        overlayHolder.setWidgetStatus(foundProvider == null ? 2
                                : (foundProvider.configure != null ? 0 : 1));
                    }

                    ((ProviderView) gestureView).accept(overlayEntry);

                    overlayHolder.setContent(gestureView, overlayEntry);
                } else {
                    final ViewGroup gestureView = viewFactory.createView(9);
                    ((WidgetShortcutView) gestureView).setIcon(R.drawable.app_icon);
                    ((WidgetShortcutView) gestureView).setLabel(context.getString(R.string.no_widget));
                    ((ProviderView) gestureView).accept(overlayEntry);
                    overlayHolder.setContent(gestureView, overlayEntry);
                }

                break;
            }
            case 102:
            case 107: {
                // The profile is loaded once and then reused while the field is non-null.
                if (currentProfile == null)
                    currentProfile =
                            ProfileDao.getProfileById(profileId);
                ProfileMinimizerView view = (ProfileMinimizerView) viewFactory.createView(102);
                IconBinder.bindIcon(currentProfile, view.getIcon(), false);
                view.accept(overlayEntry);
                overlayHolder.setContent(view, overlayEntry);
                break;
            }
            case 33: {
                // The stock view is built directly with the overlay data instead of through the
                // factory.
                SingleStockView stockView = new SingleStockView(viewFactory.context, overlayEntry);
                stockView.accept(overlayEntry);
                overlayHolder.setContent(stockView, overlayEntry);
                break;
            }
            default: {
                ViewGroup overlayView = viewFactory.createView(type);
                ((ProviderView) overlayView).accept(overlayEntry);
                overlayHolder.setContent(overlayView, overlayEntry);
                break;
            }
        }

        // we should set overlay size (it can be changed by rotation)
        FrameLayout.LayoutParams params;

        // Locations are floats and are truncated to whole-pixel margins; unlike placeOverlay, no
        // clamping is done here.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params = new FrameLayout.LayoutParams(overlayEntry.width, overlayEntry.height);
            params.leftMargin = (int) overlayEntry.locationX;
            params.topMargin = (int) overlayEntry.locationY;
        } else {
            params = new FrameLayout.LayoutParams(overlayEntry.widthLand, overlayEntry.heightLand);
            params.leftMargin = (int) overlayEntry.locationXLand;
            params.topMargin = (int) overlayEntry.locationYLand;
        }

        params.gravity = Gravity.TOP | Gravity.LEFT;

        // The callback is set after the content, just before the holder is added to dragLayer.
        overlayHolder.setCallback(overlayCallback);

        addOverlayView(overlayHolder, params);

        return overlayHolder;
    }

    /**
     * Builds a type 7 shortcut from a shortcut-creation result, with the given icon and label,
     * then places, shows and inserts it.
     */
    public final void addShortcut(final Intent data, final String defaultLabel, final Drawable defaultIcon) {

        int iconSize = com.bumptech.glide.f_2.m(context, 60);

        final OverlayConfig overlay = new OverlayConfig(7);
        overlay.width = iconSize;
        overlay.height = iconSize;
        overlay.widthLand = iconSize;
        overlay.heightLand = iconSize;
        overlay.clickable = true;
        overlay.profileId = profileId;
        overlay.icon = defaultIcon;

        final Intent shortcutIntent = data
                .getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        if (shortcutIntent != null) {
            // Stored as the intent URI, "<<<@>>>" and the label, which restoreOverlay splits again
            // to recover the label.
            overlay.clickAction = shortcutIntent.toUri(0) + "<<<@>>>" + defaultLabel;
        } else {
            overlay.clickAction = null;
            // The overlay is still created and stored with a null click action; the user only sees
            // the toast.
            Toast.makeText(context, R.string.error_shortcut_no_intent, Toast.LENGTH_LONG).show();
        }

        final ViewGroup view = viewFactory.createView(7);

        ((ShortcutView) view).setIcon(defaultIcon);
        ((ShortcutView) view).setLabel(defaultLabel);
        ((ProviderView) view).accept(overlay);

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                overlay.width, overlay.height);
        params.gravity = Gravity.TOP | Gravity.LEFT;

        placeOverlay(overlay, params, overlay.width, overlay.height);

        final OverlayHolder overlayWrapper = new OverlayHolder(context, overlayConfig);

        overlayWrapper.setCallback(overlayCallback);
        overlayWrapper.setContent(view, overlay);

        addOverlayView(overlayWrapper, params);

        // Inserted last, after the view is added, so the clamped locations set by placeOverlay are
        // stored.
        insertOverlay(overlay, false);
    }

    /**
     * Create overlay entry for widget
     *
     * @param widgetId id of the app widget
     * @return the overlay data, or null when the widget has no provider info
     */
    public final OverlayConfig createWidgetData(int widgetId,
                                                boolean createPreloadWidget,
                                                boolean shouldSave) {

        // With no provider info for the id nothing is built or stored and the method returns null.
        final AppWidgetProviderInfo pinfo = widgetManager.getAppWidgetInfo(widgetId);

        if (pinfo != null) {

            // Kept in widgetHostView so a caller can use the host view created for this widget.
            widgetHostView = widgetHost.createView(AppContext.getContext(), widgetId, pinfo);
            widgetHostView.setAppWidget(widgetId, pinfo);

            int iconSize = com.bumptech.glide.f_2.m(context, 60);
            // Each minimum dimension is at least the icon size; a provider minimum whose helper
            // value is smaller than the 60 value is raised to that value.
            int minWidthPort = Math.max(com.bumptech.glide.f_2.m(context, pinfo.minWidth),
                    iconSize);
            int minHeightPort = Math.max(com.bumptech.glide.f_2.m(context, pinfo.minHeight),
                    iconSize);

            // Type 10 marks a preload widget and type 0 a normal one; restoreOverlay handles both
            // as widgets but rebinds only type 0.
            OverlayConfig overlay = new OverlayConfig(
                    createPreloadWidget ? 10 : 0);
            overlay.width = minWidthPort;
            overlay.height = minHeightPort;
            overlay.widthLand = minWidthPort;
            overlay.heightLand = minHeightPort;

            overlay.profileId = storedProfileId(shouldSave);
            overlay.clickable = true;
            overlay.widgetId = widgetId;

            Scalar.INSTANCE.toBounds(overlay, true);
            Scalar.centerOverlay(overlay);

            final String mPackageName = pinfo.provider.getPackageName();
            final String mClassName = pinfo.provider.getClassName();

            // the provider is stored as JSON so the widget can be found again later
            JSONObject object = new JSONObject();
            String clickAction;
            try {
                // The keys name the provider package and class so that a later restore can find
                // the provider again when the widget id is no longer bound.
                object.put("widget_package_name", mPackageName);
                object.put("widget_class_name", mClassName);
                clickAction = object.toString();
            } catch (JSONException e) {
                Logger2.INSTANCE.error(WidgetOverlayData.class.getSimpleName(), "JSONException toString", e);
                // On a JSON error the click action is empty, so no provider can be found from it
                // later.
                clickAction = "";
            }
            overlay.clickAction = clickAction;

            if (!TextUtils.isEmpty(pinfo.label)) overlay.label = " (" + pinfo.label + ")";

            // Without shouldSave the object is returned unsaved and the caller must insert it.
            if (shouldSave) insertOverlay(overlay, false);

            return overlay;
        }

        return null;
    }

    /**
     * insert the data object into database, optionally adding a widget shortcut overlay for it
     *
     * @param data              data bundle object
     * @param placeholderWidget whether a widget shortcut overlay is created for the inserted overlay
     * @return overlay id in database
     */
    public final int insertOverlay(OverlayConfig data, boolean placeholderWidget) {
        // Stores data and returns its new id, also writing it into data.id. Before storing it may
        // log the first-overlay funnel event, center the overlay, renumber and re-save existing
        // holders, and swap location pairs in landscape.
        Logger2.INSTANCE.info("w", "Inserting created overlays to db");

        // funnel event for the first overlay tutorial
        if (profileActivity != null && profileActivity.isEmptyOverlays()) {
            // The first-overlay tutorial flag is read through a content URI built from these
            // arguments; its "value" column decides whether the event may be logged.
            final Uri uri = com.bumptech.glide.d_2.e(4, 0, "prefs_first_overlay_tutorial");

            int value;
            Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null,
                    null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
                if (value == 0) value = 0;
                cursor.close();
            } else {
                // A null or empty cursor counts as 0, so the event may still be logged.
                value = 0;
            }
            // The event needs the tutorial value to differ from 1 and the funnel flag taken from
            // Prefs.
            if (value != 1 && Prefs.takeFlag("funnel_first_overlay_added")) {
                Analytics.logEvent("funnel_first_overlay_added");
            }
        }

        // Full-screen type 20 is not centered, which keeps the zero margins from createOverlay.
        if (data.type != 20)
            Scalar.centerOverlay(data);

        // zOrder is set from each holder's child index, so children that are not holders leave
        // gaps in the numbering. Each holder is also applied through updateOverlay, which clamps its
        // location again, and then stored. The new overlay goes above them.
        if (!isDetached && com.bumptech.glide.f_2.S(context)
                && dragLayer.getChildCount() > 0) {
            // The new overlay takes the current child count; with three holders at indexes 0 to 2
            // it gets zOrder 3.
            data.zOrder = dragLayer.getChildCount();
            for (int i = 0; i < dragLayer.getChildCount(); i++) {
                if (dragLayer.getChildAt(i) instanceof OverlayHolder) {
                    ((OverlayHolder) dragLayer.getChildAt(i)).overlayData.zOrder = i;
                    // Through the shared instance, which is this one once getInstance has created
                    // it, the holder's view is refreshed and its margins are clamped before the
                    // row is written.
                    OverlayManager.getInstance(context).updateOverlay(
                            ((OverlayHolder) dragLayer.getChildAt(i)).overlayData);
                    OverlayUtils.updateOverlay(((OverlayHolder) dragLayer.getChildAt(i)).overlayData);
                }
            }
        }

        // in landscape the portrait and landscape locations are swapped before storing
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Example in landscape: locationX 10 and locationXLand 300 are stored as locationX 300
            // and locationXLand 10.
            final float locationX = data.locationX;
            final float locationY = data.locationY;
            final float locationXLand = data.locationXLand;
            final float locationYLand = data.locationYLand;

            data.locationX = locationXLand;
            data.locationY = locationYLand;
            data.locationXLand = locationX;
            data.locationYLand = locationY;
        }

        // The id returned by the store is used both as the result and in the placeholder below.
        final int id =
                OverlayUtils.insertOverlay(data);

        Logger2.INSTANCE.info("w", "Inserted overlay with id: " + id + " and profile id: " + data.profileId);

        data.id = id;

        // A placeholder is a type 9 shortcut pointing to the new row by putting its id into
        // widgetId, the link restoreOverlay follows for type 9.
        if (placeholderWidget) {
            int defaultSize = com.bumptech.glide.f_2.m(context, 60);

            OverlayConfig overlay = new OverlayConfig(9);
            overlay.width = defaultSize;
            overlay.height = defaultSize;
            overlay.widthLand = defaultSize;
            overlay.heightLand = defaultSize;
            overlay.type = 9;
            overlay.clickAction = "";
            overlay.clickable = true;
            overlay.widgetId = id;
            overlay.profileId = profileId;

            AppWidgetProviderInfo widgetProviderInfo;

            final ViewGroup gestureView = viewFactory.createView(9);
            // Reads back the row just inserted to reach its widget id; without a row no
            // placeholder is built.
            final OverlayConfig gesture = OverlayUtils.
                    loadOverlayById(id);
            if (gesture != null) {
                widgetProviderInfo = widgetManager.getAppWidgetInfo(gesture.widgetId);

                try {
                    final ApplicationInfo appInfo = context.getPackageManager()
                            .getApplicationInfo(widgetProviderInfo.provider.getPackageName(), 0);
                    Drawable appIcon = context.getPackageManager().getApplicationIcon(appInfo);
                    ((WidgetShortcutView) gestureView).setIcon(appIcon);
                } catch (final Exception e) {
                    // On any failure the view keeps whatever icon it was created with.
                    e.printStackTrace();
                }

                // Without provider info the view keeps its default label and the holder gets no
                // pending text.
                if (widgetProviderInfo != null)
                    ((WidgetShortcutView) gestureView).setLabel(widgetProviderInfo.label != null
                            ? widgetProviderInfo.label : context.getString(R.string.application_name));
                ((ProviderView) gestureView).accept(overlay);

                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        overlay.width, overlay.height);
                params.gravity = Gravity.TOP | Gravity.LEFT;

                placeOverlay(overlay, params,
                        overlay.width, overlay.height);

                final OverlayHolder gestureWrapper = new OverlayHolder(context, overlayConfig);
                gestureWrapper.setCallback(overlayCallback);

                gestureWrapper.setContent(gestureView, overlay);

                if (widgetProviderInfo != null && !TextUtils.isEmpty(widgetProviderInfo.label))
                    gestureWrapper.pendingText = " (" + widgetProviderInfo.label + ")";

                addOverlayView(gestureWrapper, params);

                // The recursive call passes false, so it stores the placeholder without creating
                // another one.
                insertOverlay(overlay, false);
            } else Logger2.INSTANCE.verbose("w", "WHAT THE FUCK");
        }
        // Logs the stored values, which are already swapped when the device is in landscape.
        Logger2.INSTANCE.info("w", "Overlay measurements: x:" + data.locationX + " y:" + data.locationY +
                " xLand:" + data.locationXLand + " yLand:" + data.locationYLand);
        return id;
    }

    /**
     * Finds the holder whose data id equals overlayEntry.id, pushes the data into its view,
     * re-clamps its margins from the entry's own locations and applies the size for the current
     * orientation. When nothing matches nothing changes; only the first match is updated.
     */
    public final void updateOverlay(final OverlayConfig overlayEntry) {

        if (overlayEntry == null || isDetached) return;

        final int count = dragLayer.getChildCount();

        for (int i = 0; i < count; i++) {
            final View view = dragLayer.getChildAt(i);
            if (view instanceof OverlayHolder) {
                final OverlayHolder entry = (OverlayHolder) view;

                if (entry.overlayData.id == overlayEntry.id) {
                    ((ProviderView) entry.overlayView).accept(overlayEntry);
                    entry.setOverlayData(overlayEntry);
                    entry.invalidate();

                    final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) entry
                            .getLayoutParams();

                    int newLocationX = (int) overlayEntry.locationX;
                    int newLocationY = (int) overlayEntry.locationY;
                    int newLocationXLand = (int) overlayEntry.locationXLand;
                    int newLocationYLand = (int) overlayEntry.locationYLand;

                    // The clamped locations are written back into overlayEntry, so a location
                    // outside the screen is corrected in the data as well as in the view.
                    clampMargins(overlayEntry, params,
                            overlayEntry.width, overlayEntry.height,
                            overlayEntry.widthLand, overlayEntry.heightLand,
                            newLocationX, newLocationY, newLocationXLand, newLocationYLand);

                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        params.width = overlayEntry.width;
                        params.height = overlayEntry.height;
                        // Setting the params again makes the changed width, height and margins
                        // take effect.
                        entry.setLayoutParams(entry.getLayoutParams());
                    } else {
                        params.width = overlayEntry.widthLand;
                        params.height = overlayEntry.heightLand;
                        entry.setLayoutParams(entry.getLayoutParams());
                    }

                    break;
                }
            }
        }
    }

    /** Builds (and with save, stores) a new overlay. */
    public final OverlayConfig execute(int overlayType, int webBrowserType, String url, boolean save) {
        // Same result as buildOverlayData, including its storing step when save is true.
        return buildOverlayData(overlayType, webBrowserType, url, save);
    }

    /**
     * The profile a new overlay goes to: when it is stored right after a floating app was added,
     * that app's.
     */
    private int storedProfileId(boolean save) {
        // The pending floating-app profile is applied only on a saving call; it then becomes the
        // manager's profileId for all later overlays too, and the flag is cleared so it is used
        // once.
        if (save && floatingAppAdded) {
            floatingAppAdded = false;
            profileId = addedFloatingAppId;
        }
        return profileId;
    }
}
