package com.ixvinix.overlay.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.z0_2;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.OverlayHolder;
import com.ixvinix.overlay.view.drag.DragLayer;

import java.util.ArrayList;

import app.ads.AppListSerializer;
import app.ads.OverlayManager;
import app.applist.AppListAdapter;
import app.dialogs.ZOrderDialog;
import app.overlay.background.OverlayReceiver;
import app.overlay.iconpicker.AppListFragment;
import app.overlay.iconpicker.BrowserOverlayFragment;
import app.overlay.iconpicker.ItemUpdateListener;
import app.overlay.iconpicker.PairResultCallback;
import app.overlay.iconpicker.ShortcutPickerListener;
import app.overlay.model.OverlayConfig;
import app.util.AppUtils;
import holder.HolderCallback;
import overlay.util.OverlayUtils;

/**
 * The editor of one profile's overlays: each overlay is shown where it sits on the screen, in a
 * drag layer, and can be moved, resized, configured (PreferencesActivity) or removed. New
 * overlays come from the overlay type picker (AppListFragment); a web app from the browser dialog
 * (BrowserOverlayFragment). The menu reorders the overlays (ZOrderDialog, a pro feature).
 */
public final class ProfileOverlaysActivity extends BaseActivity implements HolderCallback, ShortcutPickerListener, ItemUpdateListener,
        PairResultCallback {
    public static final String PROFILE_ID_EXTRA = "com.ixvinix.overlay.activity.ProfileOverlaysActivity.EXTRA_PROFILE_ID";
    public static final String EXTRA_PROFILE_ID = PROFILE_ID_EXTRA;
    public static final String START_IN_EDIT_MODE_EXTRA = "com.ixvinix.overlay.activity.ProfileOverlaysActivity.EXTRA_START_IN_EDIT_MODE";
    public static final String NEW_PROFILE_TRIGGER_EXTRA = "com.ixvinix.overlay.activity.ProfileOverlaysActivity.EXTRA_NEW_PROFILE_TRIGGER";
    public static final String OVERLAY_ORDER_CHANGED_ACTION = "com.ixvinix.overlay.activity.ProfileOverlaysActivity.ACTION_OVERLAY_ORDER_CHANGED";

    /** Request code of the overlay settings screen. */
    public static final int REQUEST_OVERLAY_SETTINGS = 500;
    /** Request code of the system shortcut picker. */
    public static final int REQUEST_SHORTCUT = 146;

    public int profileId = -1;
    public DragLayer dragLayer;
    public View emptyView;
    public OverlayManager overlayManager;
    /** The overlays in their stacking order, bottom first. */
    public ArrayList<OverlayHolder> zOrderList = new ArrayList<>();
    /** [width, height] of the screen in pixels. */
    public int[] screenSize;
    /** An overlay type to add once the accessibility service it needs is on. */
    public int pendingOverlayType = -1;
    public boolean hasPendingOverlayAdd;
    public OverlayReceiver orderReceiver;
    /** Set while the widget picker creates a widget shortcut (type 9) rather than a widget. */
    public boolean isCreatingShortcutWidget;
    /** Location access, which the Wi-Fi overlay needs to read scan results. */
    public final LocationAccess permissionHelper = new LocationAccess(this);

    /**
     * Asks for location access and runs pendingAction once it is granted.
     */
    public static final class LocationAccess {
        public static final int REQUEST_LOCATION = 4711;
        public final ProfileOverlaysActivity activity;
        public Runnable pendingAction;

        public LocationAccess(ProfileOverlaysActivity activity) {
            this.activity = activity;
        }

        public final boolean hasAccess() {
            return activity.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }

        /** Whether the location service is on, which scanning needs besides the permission. */
        public final boolean isReady() {
            android.location.LocationManager manager =
                    (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            return manager != null && manager.isLocationEnabled();
        }

        public final void request() {
            activity.requestPermissions(new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }

        public final void onResult(int requestCode, int[] grantResults) {
            if (requestCode != REQUEST_LOCATION || grantResults.length == 0
                    || grantResults[0] != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Runnable action = pendingAction;
            pendingAction = null;
            if (action != null) {
                action.run();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        profileId = intent.getIntExtra(PROFILE_ID_EXTRA, -1);
        if (intent.getBooleanExtra(START_IN_EDIT_MODE_EXTRA, false)) {
            // The profiles tab reads this back (result 33) to refresh the new profile.
            Intent result = new Intent();
            result.putExtras(intent);
            setResult(33, result);
        }
        setContentView(R.layout.activity_profile_overlays);
        dragLayer = (DragLayer) findViewById(R.id.profile_overlays_drag_layer);
        emptyView = findViewById(R.id.profile_overlays_empty);
        findViewById(R.id.profile_overlays_add).setOnClickListener(v -> showOverlayPicker());
        // A tap on free space hides the action bar for more room; a swipe down from the top
        // edge brings it back (DragLayer asks the swipe listener's owner, this screen).
        dragLayer.setOnClickListener(v -> {
            ActionBar bar = getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                updateToolbarState(false);
            }
        });
        dragLayer.setOnSwipeListener(new settings.SettingsValue(this));
        screenSize = AppUtils.getScreenSize();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        overlayManager = OverlayManager.getInstance(this);
        overlayManager.profileId = profileId;
        overlayManager.dragLayer = dragLayer;
        overlayManager.overlayCallback = this;
        overlayManager.profileActivity = this;
        overlayManager.isDetached = false;
        loadOverlays();

        orderReceiver = new OverlayReceiver(this, 10);
        AppUtils.registerReceiverCompat(this, orderReceiver, new IntentFilter(OVERLAY_ORDER_CHANGED_ACTION), false);
    }

    /** Shows the profile's stored overlays, lowest z order first. */
    public final void loadOverlays() {
        dragLayer.removeAllViews();
        zOrderList.clear();
        ArrayList<OverlayConfig> overlays = OverlayUtils.loadOverlaysForProfile(profileId, true, false);
        if (overlays != null) {
            overlays.sort((a, b) -> Integer.compare(a.zOrder, b.zOrder));
            for (OverlayConfig overlay : overlays) {
                OverlayHolder holder = overlayManager.restoreOverlay(overlay);
                if (holder != null) {
                    zOrderList.add(holder);
                }
            }
        }
        updateEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An overlay that waited for the accessibility service is added once it is on.
        if (hasPendingOverlayAdd && com.bumptech.glide.f_2.L(this)) {
            hasPendingOverlayAdd = false;
            addOverlay(pendingOverlayType, -1);
            pendingOverlayType = -1;
        }
    }

    @Override
    public void onDestroy() {
        if (orderReceiver != null) {
            unregisterReceiver(orderReceiver);
            orderReceiver = null;
        }
        if (overlayManager.profileActivity == this) {
            overlayManager.isDetached = true;
            overlayManager.profileActivity = null;
            overlayManager.overlayCallback = null;
            overlayManager.dragLayer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_overlays, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.profile_overlays_z_order) {
            showZOrder();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The stacking order: without pro the upgrade offer, with it the list of the overlays, bottom first. */
    public final void showZOrder() {
        if (!com.bumptech.glide.f_2.S(this)) {
            showUpgrade("zorder");
            return;
        }
        ArrayList<OverlayConfig> overlays = new ArrayList<>();
        for (OverlayHolder holder : zOrderList) {
            overlays.add(holder.overlayData);
        }
        ZOrderDialog dialog = new ZOrderDialog();
        Bundle arguments = new Bundle();
        arguments.putString("overlayObjectKey", AppListSerializer.INSTANCE.serialize(overlays));
        dialog.setArguments(arguments);
        dialog.show(getSupportFragmentManager(), "zOrderDialog");
    }

    /** The browser dialog (the "web app" type) hands its title and address back here. */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BrowserOverlayFragment) {
            ((BrowserOverlayFragment) fragment).listener = this;
        }
    }

    /** Adds the web app the browser dialog describes: a browser overlay that opens the address. */
    @Override
    public void onResult(String title, String address) {
        OverlayHolder holder = overlayManager.createOverlay(11, 112, address);
        holder.overlayData.label = title;
        zOrderList.add(holder);
        updateEmptyView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public final FragmentManager C() {
        return getSupportFragmentManager();
    }

    /** Opens the overlay type picker; a picked type comes back through addOverlay. */
    public final void showOverlayPicker() {
        AppListFragment picker = new AppListFragment();
        picker.appListAdapter = new AppListAdapter(this, picker);
        picker.n0(getSupportFragmentManager(), AppUtils.getClassSimpleName(AppListFragment.class));
    }

    /** The upgrade offer, telling which pro feature led to it. */
    public final void showUpgrade(String source) {
        app.dialogs.UpgradeToProDialogFragment dialog = new app.dialogs.UpgradeToProDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("upgrade_to_pro_source_arg", source);
        dialog.setArguments(arguments);
        dialog.show(getSupportFragmentManager(), "upgradeDialog");
    }

    /** The pro overlays: without pro the upgrade offer, with it the overlay picker again. */
    public final void addSpecialOverlay() {
        if (!com.bumptech.glide.f_2.S(this)) {
            showUpgrade("pro-overlays");
            return;
        }
        showOverlayPicker();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onResult(requestCode, grantResults);
    }

    /** Creates, stores and shows a new overlay of the given type. */
    public final void addOverlay(int type, int webBrowserType) {
        OverlayHolder holder = overlayManager.createOverlay(type, webBrowserType, null);
        if (holder != null) {
            zOrderList.add(holder);
        }
        updateEmptyView();
    }

    /** Turns a shortcut the user picked into a shortcut overlay. */
    public final void handleShortcutIntent(Context context, Intent data) {
        String name = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
        Drawable icon = com.bumptech.glide.f_2.u(context, data);
        overlayManager.addShortcut(data, name, icon);
    }

    public final boolean isEmptyOverlays() {
        return dragLayer == null || dragLayer.getChildCount() == 0;
    }

    /** The hint shows while the profile has no overlay, the drag layer otherwise. */
    public final void updateEmptyView() {
        boolean empty = isEmptyOverlays();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        dragLayer.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * While the action bar is hidden, the drag layer treats a swipe down from its top edge (48
     * dp) as the request to show it again.
     */
    public final void updateToolbarState(boolean shown) {
        dragLayer.setSwipeDistance(shown ? 0 : com.bumptech.glide.f_2.m(this, 48));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_OVERLAY_SETTINGS) {
            String serialized = data.getStringExtra("PreferencesActivity_EXTRA_OVERLAY_DATA");
            if (serialized != null) {
                OverlayConfig overlay = (OverlayConfig) AppListSerializer.INSTANCE.deserialize(serialized);
                overlayManager.updateOverlay(overlay);
            }
        } else if (requestCode == REQUEST_SHORTCUT) {
            handleShortcutIntent(getApplicationContext(), data);
            updateEmptyView();
        }
    }

    /** Opens the settings of holder's overlay; the result updates it. */
    public final void openSettings(OverlayHolder holder) {
        OverlayConfig overlay = holder.overlayData;
        Intent intent = new Intent(this, PreferencesActivity.class);
        intent.putExtra("preferencesActivityFragmentId", 1);
        intent.putExtra("overlayObjectKey", AppListSerializer.INSTANCE.serialize(overlay));
        intent.putExtra("overlayTypeId", overlay.type);
        startActivityForResult(intent, REQUEST_OVERLAY_SETTINGS);
    }

    /** One overlay at a time is in edit mode. */
    @Override
    public void onOperationModeEnabled(OverlayHolder holder) {
        for (OverlayHolder other : zOrderList) {
            if (other != holder && other.operationMode) {
                other.setOperationModeEnabled(false);
            }
        }
    }

    @Override
    public void onOverlayClick(OverlayHolder holder) {
        openSettings(holder);
    }

    @Override
    public void onAlternateClick(OverlayHolder holder) {
        openSettings(holder);
    }

    @Override
    public void onDoubleTap(OverlayHolder holder) {
        openSettings(holder);
    }

    @Override
    public void onNoWidgetClick(OverlayHolder holder) {
        openSettings(holder);
    }

    @Override
    public void onHold(OverlayHolder holder) {
        holder.setOperationModeEnabled(true);
        onOperationModeEnabled(holder);
    }

    @Override
    public void onRemove(OverlayHolder holder) {
        OverlayUtils.deleteOverlay(holder.overlayData.id);
        dragLayer.removeView(holder);
        zOrderList.remove(holder);
        updateEmptyView();
    }

    @Override
    public void onSettings(OverlayHolder holder) {
        openSettings(holder);
    }

    @Override
    public void onOutsideTouch(OverlayHolder holder) {
        holder.setOperationModeEnabled(false);
    }

    @Override
    public void onHolderChanged(OverlayHolder holder) {
        OverlayUtils.updateOverlay(holder.overlayData);
    }

    @Override
    public void onOverlayUpdated(OverlayHolder holder) {
        OverlayUtils.updateOverlay(holder.overlayData);
    }

    /** A trigger picked in the trigger sheet needs no work here. */
    @Override
    public void bindItem(int position, z0_2 viewHolder) {
    }
}
