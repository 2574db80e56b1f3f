/*
 * Lists overlay apps in a four-column grid with search, touch handling and an expandable floating
 * action menu, and starts overlays, widgets, web apps and folders from it. onViewCreated builds
 * the adapter over the apps list, wires the search listener and routes clicks from eight views to
 * onClick, which first flips the menu state and then dispatches on the clicked view's id. Creation
 * work runs as tasks launched through Launcher on MainDispatcherHolder.main, and loadApps launches
 * AppsRefreshCoroutine to reload the list. An app tap goes through the pro check in onAppClicked,
 * then the op handler's permission check in startAppLaunch, and ends in launchApp; the preferences
 * screen opened by launchPreferences comes back through request code 500.
 */
package app.settings2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.PreferencesActivity;
import com.google.android.gms.internal.ads.e00;
import com.google.android.gms.internal.ads.op;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.adapters.OverlayListAdapter;
import app.analytics.Analytics;
import app.analytics.Logger2;
import app.callbacks.PermissionResultCallback;
import core.AppContext;
import app.ads.AdManager;
import app.ads.AdPlacement;
import app.ads.AppListSerializer;
import app.ads.CreateFolderTask;
import app.ads.CreateWebAppTask;
import app.ads.AddWidgetOverlayTask;
import app.coroutines.AppScope;
import app.coroutines.DispatcherHolder;
import app.coroutines.Launcher;
import app.overlay.iconpicker.BrowserOverlayFragment;
import app.overlay.iconpicker.PairResultCallback;
import app.overlay.iconpicker.PositionCallback;
import app.overlay.iconpicker.WidgetPickerFragment;
import app.dialogs.UpgradeToProDialogFragment;
import app.dispatch.MainDispatcherHolder;
import app.holder.TypedHolder;
import app.host.MainActivityListener;
import app.overlay.listeners.DatabaseActionTask;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import app.scheduler.BackgroundDispatcher;
import app.overlay.support.OverlayNames;
import app.overlay.support.Prefs;
import app.tasks.DispatchRunnable;
import tooltip.ToolTipBinding;
import app.touch.AppsTouchCallback;
import app.overlay.ui.OverlayManager;
import app.util.AppUtils;
import app.views.ViewFinder;
import app.widget.WidgetBinder;

/**
 * Implements View.OnClickListener for the floating menu and the two picker callback interfaces, so
 * onAttachFragment can hand this fragment to child pickers as their listener.
 */
public final class AppsTabFragment extends androidx.fragment.app.s_2 implements View.OnClickListener, PositionCallback, PairResultCallback {

    /**
     * Collapsed translation for the menu wrappers, computed once in the static initializer.
     */
    public static final float FAB_OFFSET;
    public ToolTipBinding dialogHelper;
    public OverlayListAdapter adapter;
    public ArrayList apps = new ArrayList();
    public MainActivityListener mainListener;
    /**
     * True while the floating menu is open; onClick flips it on every click, whichever of the
     * wired views was tapped.
     */
    public boolean fabsExpanded;
    public op overlayPermissionsHandler;
    public e00 binding;
    /**
     * -1 means no profile: onSaveInstanceState writes the id only when it differs from -1, and
     * onCreate restores it with -1 as the default, so an unset id round-trips as -1.
     */
    public int settingsProfileId = -1;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 500 is the code launchPreferences passes with its PreferencesActivity intent; on
        // that return the overlay toggle is sent for settingsProfileId whatever the resultCode.
        // Request 601 only reloads the apps, and any other code is ignored.
        if (requestCode != 500) {
            if ((requestCode == 601)) {
                loadApps();
            }
        } else {
            OverlaysApp app = OverlaysApp.instance;
            OverlayManager.sendOverlayToggle(AppContext.getContext(), this.settingsProfileId);
        }
    }

    @Override
    public final void H(FragmentActivity activity) {
        super.H(activity);
        // The permission handler and tooltip helper are created before the host cast, so both
        // exist even when the cast fails.
        this.overlayPermissionsHandler = new op(Z(), this);
        this.dialogHelper = new ToolTipBinding(Z(), 25);
        try {
            this.mainListener = (MainActivityListener) activity;
        } catch (ClassCastException e) {
            // A host without MainActivityListener is logged instead of crashing, which leaves
            // mainListener null.
            Logger2.INSTANCE.logError(AppUtils.getClassSimpleName(this), "Host must implement MainActivityListener", e, true);
        }
    }

    @Override
    public final void onAttachFragment(Fragment childFragment) {
        // Assigning this fragment when a picker attaches, including a picker the FragmentManager
        // restores, gives it a listener without passing one at creation; onClick creates
        // BrowserOverlayFragment with only an empty Bundle.
        if (childFragment instanceof WidgetPickerFragment) {
            ((WidgetPickerFragment) childFragment).listener = this;
        } else if (childFragment instanceof BrowserOverlayFragment) {
            ((BrowserOverlayFragment) childFragment).listener = this;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.settingsProfileId = savedInstanceState.getInt("settingsProfileId", -1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apps_tab, container, false);
        // missingId always holds the id about to be looked up, so a null result falls out of the
        // nesting to the throw below with that id; for example a layout lacking apps_recycler
        // leaves missingId at R.id.apps_recycler and the message names that resource.
        int missingId = R.id.apps_browser_fab;
        FloatingActionButton browserFab = (FloatingActionButton) ViewFinder.findById(R.id.apps_browser_fab, view);
        if (browserFab != null) {
            missingId = R.id.apps_browser_fab_title;
            AppCompatTextView browserFabTitle = (AppCompatTextView) ViewFinder.findById(R.id.apps_browser_fab_title, view);
            if (browserFabTitle != null) {
                missingId = R.id.apps_browser_fab_wrapper;
                LinearLayout browserFabWrapper = (LinearLayout) ViewFinder.findById(R.id.apps_browser_fab_wrapper, view);
                if (browserFabWrapper != null) {
                    missingId = R.id.apps_fabs_bg;
                    View fabsBackground = ViewFinder.findById(R.id.apps_fabs_bg, view);
                    if (fabsBackground != null) {
                        missingId = R.id.apps_folder_fab;
                        FloatingActionButton folderFab = (FloatingActionButton) ViewFinder.findById(R.id.apps_folder_fab, view);
                        if (folderFab != null) {
                            missingId = R.id.apps_folder_fab_title;
                            LinearLayout folderFabTitle = (LinearLayout) ViewFinder.findById(R.id.apps_folder_fab_title, view);
                            if (folderFabTitle != null) {
                                missingId = R.id.apps_folder_fab_wrapper;
                                LinearLayout folderFabWrapper = (LinearLayout) ViewFinder.findById(R.id.apps_folder_fab_wrapper, view);
                                if (folderFabWrapper != null) {
                                    missingId = R.id.apps_folder_pro;
                                    AppCompatImageView folderPro = (AppCompatImageView) ViewFinder.findById(R.id.apps_folder_pro, view);
                                    if (folderPro != null) {
                                        missingId = R.id.apps_main_fab;
                                        FloatingActionButton mainFab = (FloatingActionButton) ViewFinder.findById(R.id.apps_main_fab, view);
                                        if (mainFab != null) {
                                            missingId = R.id.apps_recycler;
                                            RecyclerView recycler = (RecyclerView) ViewFinder.findById(R.id.apps_recycler, view);
                                            if (recycler != null) {
                                                missingId = R.id.apps_search_view;
                                                SearchView searchView = (SearchView) ViewFinder.findById(R.id.apps_search_view, view);
                                                if (searchView != null) {
                                                    missingId = R.id.apps_widget_fab;
                                                    FloatingActionButton widgetFab = (FloatingActionButton) ViewFinder.findById(R.id.apps_widget_fab, view);
                                                    if (widgetFab != null) {
                                                        missingId = R.id.apps_widget_fab_title;
                                                        AppCompatTextView widgetFabTitle = (AppCompatTextView) ViewFinder.findById(R.id.apps_widget_fab_title, view);
                                                        if (widgetFabTitle != null) {
                                                            missingId = R.id.apps_widget_fab_wrapper;
                                                            LinearLayout widgetFabWrapper = (LinearLayout) ViewFinder.findById(R.id.apps_widget_fab_wrapper, view);
                                                            if (widgetFabWrapper != null) {
                                                                // Reached only when all fourteen lookups succeed;
                                                                // the inflated root must be a CoordinatorLayout or
                                                                // this cast throws ClassCastException.
                                                                this.binding = new e00((CoordinatorLayout) view, browserFab, browserFabTitle, browserFabWrapper, fabsBackground, folderFab, folderFabTitle, folderFabWrapper, folderPro, mainFab, recycler, searchView, widgetFab, widgetFabTitle, widgetFabWrapper);
                                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) getBinding().a;
                                                                return coordinatorLayout;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after some lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission result, whatever its request code, goes to the op handler's s method.
        this.getPermissionsHandler().s(requestCode, permissions, grantResults);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (this.settingsProfileId != -1) {
            outState.putInt("settingsProfileId", this.settingsProfileId);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity activity = this.Z();
        ArrayList list = this.apps;
        // The adapter is built from the activity, the apps field and this fragment before loadApps
        // runs further down.
        this.adapter = new OverlayListAdapter(activity, list, this);
        // The four-column GridLayoutManager is set only when p() is non-null; otherwise this
        // method leaves the RecyclerView without one.
        if (this.p() != null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.p(), 4);
            ((RecyclerView) this.getBinding().k).setLayoutManager(gridLayoutManager);
        }
        OverlayListAdapter adapter = this.adapter;
        AppsTouchCallback callback = new AppsTouchCallback(adapter);
        (new ItemTouchHelper(callback)).attachToRecyclerView((RecyclerView) this.getBinding().k);
        ToolTipBinding queryListener = new ToolTipBinding(this, 16);
        ((SearchView) this.getBinding().l).setOnQueryTextListener(queryListener);
        // Loading starts only after the adapter, layout manager, touch helper and search listener
        // are in place.
        loadApps();
        ((View) this.getBinding().e).setOnClickListener(this);
        ((FloatingActionButton) this.getBinding().j).setOnClickListener(this);
        ((LinearLayout) this.getBinding().o).setOnClickListener(this);
        ((FloatingActionButton) this.getBinding().m).setOnClickListener(this);
        ((LinearLayout) this.getBinding().d).setOnClickListener(this);
        ((FloatingActionButton) this.getBinding().b).setOnClickListener(this);
        ((LinearLayout) this.getBinding().h_2).setOnClickListener(this);
        ((FloatingActionButton) this.getBinding().f).setOnClickListener(this);
        // Visibility 8 is View.GONE: the binding's only AppCompatImageView is hidden when f_2.S
        // returns true for a0().
        if (com.bumptech.glide.f_2.S(this.a0())) {
            ((AppCompatImageView) this.getBinding().i).setVisibility(8);
        }
    }

    @Override
    public final void onPositionSelected(int position) {
        Analytics.INSTANCE.logSelectContent("apps tab", -1, "app create widget");
        AppScope scope = AppScope.INSTANCE;
        BackgroundDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
        // The selected position goes into AddWidgetOverlayTask, launched on the main dispatcher.
        Launcher.launch(scope, MainDispatcherHolder.main, new AddWidgetOverlayTask(position, null), 2);
    }

    public final e00 getBinding() {
        return this.binding;
    }

    public final op getPermissionsHandler() {
        return this.overlayPermissionsHandler;
    }

    public final void onAppClicked(OverlayAppSettings appSettings) {
        int i = appSettings.eventType;
        OverlaysApp app = OverlaysApp.instance;
        // These overlay types are pro-only
        if (!com.bumptech.glide.f_2.S(AppContext.getContext()) && (i == 18 || i == 30 || i == 32)) {
            AdManager adManager = AdManager.INSTANCE;
            // The gate applies only when f_2.S is false and adsEnabled is false; with adsEnabled
            // true a pro type falls through to the permission check below, and launchApp clears
            // the flag again on each launch.
            if (!AdManager.adsEnabled) {
                // With a PRO_REWARD ad ready the user gets a reward prompt whose
                // PurchaseClickListener keeps appSettings; otherwise the upgrade dialog opens with
                // source pro-overlays. Either way nothing launches now: type 30 with f_2.S false,
                // adsEnabled false and no ad ready gives the upgrade dialog and returns.
                if (AdManager.isAdReady(AdPlacement.PRO_REWARD)) {
                    com.bumptech.glide.c_2.s(this.n(), this.x(R.string.reward_message), this.x(R.string.reward_ad), this.x(R.string.no_thanks), new PurchaseClickListener(this, appSettings));
                } else {
                    UpgradeToProDialogFragment dialog = new UpgradeToProDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("upgrade_to_pro_source_arg", "pro-overlays");
                    dialog.e0(bundle);
                    FragmentManager fragmentManager = this.o();
                    dialog.n0(fragmentManager, "upgradeDialog");
                }
                return;
            }
        }
        // When f_2.g(p()) is false the handler's v() runs instead of a launch and the tap ends
        // here.
        if (!com.bumptech.glide.f_2.g(this.p())) {
            this.getPermissionsHandler().v();
            return;
        }
        this.startAppLaunch(appSettings);
    }

    public final void launchPreferences(OverlayConfig config, boolean z) {
        AppListSerializer serializer = AppListSerializer.INSTANCE;
        // The config travels as a serialized string under overlayObjectKey together with its type
        // id, and preferencesActivityFragmentId is fixed at 1.
        String s = serializer.serialize(config);
        int i = config.type;
        Intent newIntent = new Intent(this.n(), PreferencesActivity.class);
        newIntent.putExtra("preferencesActivityFragmentId", 1);
        newIntent.putExtra("overlayObjectKey", s);
        newIntent.putExtra("overlayTypeId", i);
        // When z is false the fromDataVerify extra is absent rather than set to false.
        if (z) {
            newIntent.putExtra("fromDataVerify", true);
        }
        // Code 500 matches the branch in onActivityResult that sends the overlay toggle.
        this.j0(500, newIntent);
    }

    public final void loadApps() {
        AppScope scope = AppScope.INSTANCE;
        BackgroundDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
        // Each call launches a fresh AppsRefreshCoroutine on the main dispatcher; repeated calls
        // are not merged here.
        Launcher.launch(scope, MainDispatcherHolder.main, new AppsRefreshCoroutine(this, null), 2);
    }

    @Override
    public final void onClick(View v) {
        // Toggle the floating action menu
        if (fabsExpanded) {
            // Collapse: field j rotates back to 0 degrees and the three wrappers slide to
            // FAB_OFFSET. VisibilityAnimatorListener instances with arguments 0 and 1, set on
            // wrapper o and on field e, run when those animations end.
            this.fabsExpanded = false;
            ((FloatingActionButton) this.getBinding().j).animate().rotation(0.0F);
            ((LinearLayout) this.getBinding().d).animate().translationY(FAB_OFFSET);
            ((LinearLayout) this.getBinding().h_2).animate().translationY(FAB_OFFSET);
            ((LinearLayout) this.getBinding().o).animate().translationY(FAB_OFFSET).setListener(new VisibilityAnimatorListener(this, 0));
            ((View) this.getBinding().e).animate().alpha(0.0F).setListener(new VisibilityAnimatorListener(this, 1));
        } else {
            // Expand: j rotates to 225 degrees, the three wrappers slide to their margin
            // dimensions over 200 ms with accelerate-decelerate easing, their titles and buttons
            // are made visible (0 is View.VISIBLE) and field e fades in to full alpha.
            Analytics.INSTANCE.logSelectContent("apps tab", -1, "app fab click ");
            this.fabsExpanded = true;
            ((FloatingActionButton) this.getBinding().j).animate().rotation(225.0F);
            ((LinearLayout) this.getBinding().o).animate().translationY(this.w().getDimension(R.dimen.fab_widget_margin)).setDuration(200L).setInterpolator(new AccelerateDecelerateInterpolator());
            ((LinearLayout) this.getBinding().d).animate().translationY(this.w().getDimension(R.dimen.fab_browser_margin)).setDuration(200L).setInterpolator(new AccelerateDecelerateInterpolator());
            ((LinearLayout) this.getBinding().h_2).animate().translationY(this.w().getDimension(R.dimen.fab_folder_margin)).setDuration(200L).setInterpolator(new AccelerateDecelerateInterpolator());

            ((LinearLayout) this.getBinding().o).setVisibility(0);
            ((AppCompatTextView) this.getBinding().n).setVisibility(0);
            ((FloatingActionButton) this.getBinding().m).show();
            ((LinearLayout) this.getBinding().h_2).setVisibility(0);
            ((LinearLayout) this.getBinding().g).setVisibility(0);
            ((FloatingActionButton) this.getBinding().f).show();
            ((LinearLayout) this.getBinding().d).setVisibility(0);
            ((AppCompatTextView) this.getBinding().c).setVisibility(0);
            ((FloatingActionButton) this.getBinding().b).show();

            ((View) this.getBinding().e).setVisibility(0);
            ((View) this.getBinding().e).animate().alpha(1.0F);
        }

        // The id check runs after the toggle, so a tap on a mini button or wrapper both flips the
        // menu state and starts its action; a null view matches no branch and only toggles.
        Integer num;
        if (v != null) {
            num = v.getId();
        } else {
            num = null;
        }

        if ((num != null && num == R.id.apps_widget_fab) || (num != null && num == R.id.apps_widget_fab_wrapper)) {
            FragmentManager fragmentManager = this.o();
            // The widget button and its wrapper lead to the same WidgetBinder config dialog.
            WidgetBinder.INSTANCE.showConfigDialog(fragmentManager);
        }
        else if ((num != null && num == R.id.apps_browser_fab) || (num != null && num == R.id.apps_browser_fab_wrapper)) {
            // Shown under the tag createBrowser; its listener is set in onAttachFragment, and its
            // result arrives in onResult.
            BrowserOverlayFragment browser = new BrowserOverlayFragment();
            browser.e0(new Bundle());
            FragmentManager fragmentManager2 = this.o();
            browser.n0(fragmentManager2, "createBrowser");
        }
        else if ((num != null && num == R.id.apps_folder_fab) || (num != null && num == R.id.apps_folder_fab_wrapper)) {
            // Folders use the same f_2.S test as the pro overlays but have no reward-ad path: a
            // false result always opens the upgrade dialog with source folder.
            if (!com.bumptech.glide.f_2.S(this.a0())) {
                UpgradeToProDialogFragment dialog = new UpgradeToProDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("upgrade_to_pro_source_arg", "folder");
                dialog.e0(bundle);
                FragmentManager fragmentManager3 = this.o();
                dialog.n0(fragmentManager3, "upgradeDialog");
            }
            else {
                TypedHolder holder = new TypedHolder(this, 17);
                Analytics.INSTANCE.logSelectContent("apps tab", -1, "app create folder");
                AppScope scope = AppScope.INSTANCE;
                BackgroundDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                Launcher.launch(scope, MainDispatcherHolder.main, (new CreateFolderTask(2, null)), 2);
                // Launched after the folder task on the same main dispatcher, so the list shows the new folder.
                loadApps();
            }
        }
    }

    public final void startAppLaunch(OverlayAppSettings app) {
        // The launch is posted only when op.m accepts app with its PermissionResultCallback;
        // posting to the main looper runs the DispatchRunnable on a later main-thread pass, after
        // the current event is done.
        if (this.getPermissionsHandler().m(app, new PermissionResultCallback(this, 16))) {
            (new Handler(Looper.getMainLooper())).post(new DispatchRunnable(7, this, app));
        }
    }

    public final void launchApp(OverlayAppSettings appSettings) {
        // Clearing adsEnabled first means the next pro-only tap in onAppClicked is gated again.
        AdManager.adsEnabled = false;
        // The trigger counter is read, incremented and written back, so 4 becomes 5.
        Prefs.setTimesTriggeredAppValue(Prefs.getTimesTriggeredApp() + 1);
        String overlayName = OverlayNames.getOverlayName(appSettings.eventType, false);
        Analytics.INSTANCE.logSelectContent("apps tab", -1, "app launch  ".concat(overlayName));
        // The show step is handed to f_2.i0 under the key showFloatingApp, with a
        // DatabaseActionTask holding appSettings and this fragment.
        com.bumptech.glide.f_2.i0("showFloatingApp", new DatabaseActionTask(1, appSettings, this));
    }

    @Override
    public final void onResult(String title, String address) {
        Analytics.INSTANCE.logSelectContent("apps tab", -1, "app create webapp");
        AppScope scope = AppScope.INSTANCE;
        BackgroundDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
        // The title and address pair goes into CreateWebAppTask on the main dispatcher.
        Launcher.launch(scope, MainDispatcherHolder.main, new CreateWebAppTask(title, address, null), 2);
    }

    static {
        OverlaysApp instance = OverlaysApp.instance;
        // Runs once at class load, so AppContext.getContext() must already return a context the
        // first time this class is used; -10 is passed to f_2.m as given.
        FAB_OFFSET = com.bumptech.glide.f_2.m(AppContext.getContext(), -10);
    }
}
