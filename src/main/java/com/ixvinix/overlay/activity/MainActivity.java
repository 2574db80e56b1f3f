package com.ixvinix.overlay.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.z0_2;

import com.ixvinix.overlay.R;

import app.ads.AdManager;
import app.databinding.ActivityMainBinding;
import app.dialogs.ManualRateDialog;
import app.dialogs.WhatsNewDialog;
import app.holder.TypedHolder;
import app.host.MainActivityListener;
import app.overlay.iconpicker.ItemUpdateListener;
import app.overlay.model.OverlayAppSettings;
import app.overlay.support.Prefs;
import app.settings2.AppsTabFragment;
import app.settings2.EditSidebarFragment;
import app.settings2.ProfilesFragment;
import app.tasks.DispatchRunnable;
import app.util.AppUtils;
import overlay.ui2.MainActivityTask;
import overlay.ui2.SettingsClickHandler;
import tooltip.ToolTipBinding;

/**
 * The main screen: three tabs (floating apps, profiles with their triggers, sidebar), each a
 * fragment in its own container, switched by the bottom navigation. Above them sit the battery
 * optimization banner, the accessibility banner and the promotion banner.
 */
public final class MainActivity extends BaseActivity implements MainActivityListener, ItemUpdateListener {

    /** Set while a system screen opened on purpose is in front, so leaving is not "home". */
    public static boolean skipUserLeaveHint;

    /** Set once the main screen has been created in this process. */
    public static boolean initFlag;

    /** Set when the user chose to upgrade; read back when the screen returns. */
    public static boolean upgradeClicked;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public ActivityMainBinding binding;

    public final ActivityMainBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The stored language is in force on each start, as the theme is.
        com.bumptech.glide.f_2.f0(this);
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        initFlag = true;
        registerAppReceiver();

        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            String tab = tabForItem(item.getItemId());
            if (tab == null) {
                return false;
            }
            switchTab(tab);
            return true;
        });

        binding.batteryBanner.dismissButton.setOnClickListener(new SettingsClickHandler(this, 0));
        binding.glabelsBanner.setOnClickListener(new SettingsClickHandler(this, 1));
        binding.batteryBanner.allowButton.setOnClickListener(new SettingsClickHandler(this, 3));
        binding.topBanner.setOnClickListener(new SettingsClickHandler(this, 4));
        binding.batteryBanner.infoButton.setOnClickListener(new SettingsClickHandler(this, 5));

        binding.batteryBanner.container.setVisibility(shouldAskBatteryOptimization() ? View.VISIBLE : View.GONE);
        binding.glabelsBanner.setVisibility(Prefs.getGlabelsClicked() ? View.GONE : View.VISIBLE);
        binding.topBanner.setVisibility(View.GONE);

        String tab = Prefs.getDefaultTab();
        if (tab != null && tabItem(tab) != 0) {
            // The saved tab's fragment is created first, then its navigation item is selected,
            // which shows its container.
            if (savedInstanceState == null) {
                new MainActivityTask(this, 3).run();
            }
            new MainActivityTask(this, 0).run();
        } else {
            // Without a saved choice the screen opens on the profiles.
            binding.bottomNavigation.setSelectedItemId(R.id.navigation_triggers);
        }
        showStartDialogs();
    }

    @Override
    public void onResume() {
        super.onResume();
        skipUserLeaveHint = false;
        if (upgradeClicked) {
            upgradeClicked = false;
        }
        // Pro users see no promotion.
        if (com.bumptech.glide.f_2.S(this)) {
            handler.post(new MainActivityTask(this, 5));
        }
    }

    /** The options menu: the app settings. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_settings) {
            startActivity(new android.content.Intent(this, PreferencesActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * After an update (a new version code) the what's-new dialog shows once; otherwise the rate
     * dialog, while the splash screen's rating check allows it and it has not been seen.
     */
    public final void showStartDialogs() {
        int versionCode = com.bumptech.glide.f_2.E(this);
        int lastVersionCode = Prefs.getLastVersionCode();
        if (lastVersionCode != versionCode) {
            Prefs.setLastVersionCode(versionCode);
            // A new install has nothing new to tell.
            if (lastVersionCode != -1) {
                WhatsNewDialog dialog = new WhatsNewDialog();
                dialog.tooltipBinding = new ToolTipBinding(this, 18);
                handler.post(new DispatchRunnable(4, dialog, this));
                return;
            }
        }
        if (Prefs.isRatingAllowed() && !Prefs.hasRated()) {
            ManualRateDialog dialog = new ManualRateDialog();
            dialog.holder = new TypedHolder(this, 18);
            dialog.showDialog(getSupportFragmentManager(), "rateDialog");
        }
    }

    /**
     * Leaving by Home (not to a screen the app opened itself) lets the service start the
     * overlays once no screen of the app is started any more.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (!skipUserLeaveHint) {
            handler.postDelayed(new MainActivityTask(this, 2), 1000L);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(appReceiver);
        super.onDestroy();
    }

    /** The app's own broadcasts: a list that changed where it was edited, an import, a restart. */
    public static final String CONSTS = "com.ixvinix.overylay.config.Consts.";
    public static final String[] APP_ACTIONS = {"QUERY_PROFILES_INTENT", "PROFILE_SAVED_INTENT", "NO_TRIGGER_EDIT_INTENT",
            "QUERY_APPS_INTENT", "NOTIFY_APPS_DATA_INTENT", "IMPORT_COMPLETE_INTENT", "RESTART_APPLICATION_INTENT"};

    /** Reloads the tabs the broadcast concerns, or restarts the screen with the stored theme and language. */
    public final BroadcastReceiver appReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction().substring(CONSTS.length());
            if (action.equals("RESTART_APPLICATION_INTENT")) {
                recreate();
                return;
            }
            // An import changes both lists; the other broadcasts name the list that changed.
            boolean imported = action.equals("IMPORT_COMPLETE_INTENT");
            boolean apps = imported || action.equals("QUERY_APPS_INTENT") || action.equals("NOTIFY_APPS_DATA_INTENT");
            boolean profiles = imported || !apps;
            ProfilesFragment profilesFragment = getProfilesFragment();
            if (profiles && profilesFragment != null && profilesFragment.getView() != null) {
                profilesFragment.loadProfiles();
            }
            AppsTabFragment appsFragment = getOverlaysFragment();
            if (apps && appsFragment != null && appsFragment.getView() != null) {
                appsFragment.loadApps();
            }
        }
    };

    public final void registerAppReceiver() {
        IntentFilter filter = new IntentFilter();
        for (String action : APP_ACTIONS) {
            filter.addAction(CONSTS + action);
        }
        AppUtils.registerReceiverCompat(this, appReceiver, filter, false);
    }

    public final boolean shouldAskBatteryOptimization() {
        if (Prefs.getBatteryPromptShown()) {
            return false;
        }
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        return powerManager != null && !powerManager.isIgnoringBatteryOptimizations(getPackageName());
    }

    /** The user granted the exemption in the system settings: come back to cls. */
    public final void onBatteryOptimizationIgnored(Class cls) {
        launchActivity(cls);
    }

    /** The user declined: cls is relaunched once the accessibility service is switched on. */
    public final void onBatteryOptimizationDeclined(Class cls) {
        registerAccessibilityObserver(cls);
    }

    public final String tabForItem(int itemId) {
        if (itemId == R.id.navigation_apps) {
            return getString(R.string.tab_key_overlays);
        }
        if (itemId == R.id.navigation_triggers) {
            return getString(R.string.tab_key_triggers);
        }
        if (itemId == R.id.navigation_sidebar) {
            return getString(R.string.tab_key_sidebar);
        }
        return null;
    }

    public final int tabItem(String tab) {
        if (getString(R.string.tab_key_overlays).equals(tab)) {
            return R.id.navigation_apps;
        }
        if (getString(R.string.tab_key_triggers).equals(tab)) {
            return R.id.navigation_triggers;
        }
        if (getString(R.string.tab_key_sidebar).equals(tab)) {
            return R.id.navigation_sidebar;
        }
        return 0;
    }

    /**
     * Shows the container of tab and hides the other two, creating the tab's fragment the first
     * time. Unknown keys change nothing.
     */
    public final void switchTab(String tab) {
        FrameLayout shown;
        Fragment fragment;
        String tag;
        if (getString(R.string.tab_key_overlays).equals(tab)) {
            shown = binding.overlaysContainer;
            fragment = getOverlaysFragment() == null ? new AppsTabFragment() : null;
            tag = AppUtils.tagOf(AppsTabFragment.class);
        } else if (getString(R.string.tab_key_triggers).equals(tab)) {
            shown = binding.triggersContainer;
            fragment = getProfilesFragment() == null ? new ProfilesFragment() : null;
            tag = AppUtils.tagOf(ProfilesFragment.class);
        } else if (getString(R.string.tab_key_sidebar).equals(tab)) {
            shown = binding.sidebarContainer;
            fragment = getSidebarFragment() == null ? new EditSidebarFragment() : null;
            tag = AppUtils.tagOf(EditSidebarFragment.class);
        } else {
            return;
        }
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(shown.getId(), fragment, tag)
                    .commitNowAllowingStateLoss();
        }
        binding.overlaysContainer.setVisibility(shown == binding.overlaysContainer ? View.VISIBLE : View.GONE);
        binding.triggersContainer.setVisibility(shown == binding.triggersContainer ? View.VISIBLE : View.GONE);
        binding.sidebarContainer.setVisibility(shown == binding.sidebarContainer ? View.VISIBLE : View.GONE);
        AdManager.INSTANCE.onTabSelected(tab);
    }

    public final AppsTabFragment getOverlaysFragment() {
        return (AppsTabFragment) getSupportFragmentManager().findFragmentByTag(AppUtils.tagOf(AppsTabFragment.class));
    }

    public final ProfilesFragment getProfilesFragment() {
        return (ProfilesFragment) getSupportFragmentManager().findFragmentByTag(AppUtils.tagOf(ProfilesFragment.class));
    }

    public final EditSidebarFragment getSidebarFragment() {
        return (EditSidebarFragment) getSupportFragmentManager().findFragmentByTag(AppUtils.tagOf(EditSidebarFragment.class));
    }

    /**
     * A floating app picked in the sidebar tab is launched the way the apps tab launches its
     * own, through the apps tab, which is created (hidden) when it does not exist yet.
     */
    public final void refreshOverlay(OverlayAppSettings profile) {
        AppsTabFragment fragment = getOverlaysFragment();
        if (fragment == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragment = new AppsTabFragment();
            fragmentManager.beginTransaction()
                    .replace(binding.overlaysContainer.getId(), fragment, AppUtils.tagOf(AppsTabFragment.class))
                    .commitNowAllowingStateLoss();
        }
        fragment.launchApp(profile);
    }

    /** A trigger picked in the trigger sheet goes to the profiles tab, which creates the profile. */
    @Override
    public void bindItem(int position, z0_2 viewHolder) {
        ProfilesFragment fragment = getProfilesFragment();
        if (fragment != null) {
            fragment.bindItem(position, viewHolder);
        }
    }
}
