package com.google.android.exoplayer2.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.ixvinix.overlay.activity.PreferencesActivity;
import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.view.overlay.AppsListView;
import com.ixvinix.overlay.view.overlay.BrightnessSliderView;
import com.ixvinix.overlay.view.overlay.ClipboardView;
import com.ixvinix.overlay.view.overlay.FlashlightView;
import com.ixvinix.overlay.view.overlay.PlayerOverlayView;
import com.ixvinix.overlay.view.overlay.SingleStockView;
import com.ixvinix.overlay.view.overlay.TakeScreenshotView;
import com.ixvinix.overlay.view.overlay.ToggleView;

import app.ads.loader.AdCallbackAdapter;
import app.ads.loader.SharedHolder;
import app.analytics.Logger2;
import app.overlay.iconpicker.BrowserOverlayFragment;
import app.overlay.iconpicker.PairResultCallback;
import app.util.AppUtils;

/**
 * The click handlers of the overlay views and dialogs; kind picks the handler and target is the
 * view, dialog or context it acts on.
 */
public final class b0_2 implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public b0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 9: {
                // The filter text is cleared; the filter's text watcher then shows every app again.
                AppsListView view = (AppsListView) target;
                ((EditText) view.getBinding().filterField).setText("");
                return;
            }
            case 10: {
                // Switches between automatic and manual brightness, once writing settings is allowed.
                BrightnessSliderView view = (BrightnessSliderView) target;
                if (view.hasWriteSettingsPermission()) {
                    android.content.ContentResolver resolver = view.getContext().getContentResolver();
                    int mode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
                    Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, mode == 1 ? 0 : 1);
                    view.syncBrightnessFromSystem();
                }
                return;
            }
            case 11:
                ((ClipboardView) target).showMenu();
                return;
            case 12: {
                // Turns the torch of the first camera with a flash on or off.
                FlashlightView view = (FlashlightView) target;
                CameraManager cameraManager = (CameraManager) view.getContext().getSystemService(Context.CAMERA_SERVICE);
                try {
                    for (String cameraId : cameraManager.getCameraIdList()) {
                        Boolean hasFlash = cameraManager.getCameraCharacteristics(cameraId)
                                .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        if (Boolean.TRUE.equals(hasFlash)) {
                            cameraManager.setTorchMode(cameraId, !view.getFlashOn());
                            view.setFlashOn(!view.getFlashOn());
                            return;
                        }
                    }
                } catch (Exception e) {
                    Logger2.INSTANCE.error(AppUtils.getClassSimpleName(view), "Failed switching the flashlight", e);
                }
                return;
            }
            case 13:
                // The onboarding screen goes on to the main screen.
                AppUtils.sendBroadcastToSelf((Context) target,
                        new Intent("com.ixvinix.overlay.activity.OnboardingActivity.INTENT_PERMISSION_GET_STARTED"));
                return;
            case 14:
                ((SingleStockView) target).loadStockData();
                return;
            case 15: {
                // The overlay service takes the screenshot, hiding the overlays first when the
                // overlay asks for it.
                TakeScreenshotView view = (TakeScreenshotView) target;
                AppUtils.sendBroadcastToSelf(view.getContext(), new Intent(OverlayService.TAKE_SCREENSHOT_ACTION)
                        .putExtra(OverlayService.EXTRA_HIDE_ON_SCREENSHOT, view.enabled));
                return;
            }
            case 16: {
                // Type 0 switches Wi-Fi and type 1 Bluetooth; the icon then shows the new state.
                ToggleView view = (ToggleView) target;
                Integer toggleType = view.toggleType;
                if (toggleType != null && toggleType == 0) {
                    WifiManager wifiManager = (WifiManager) view.getContext().getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);
                    wifiManager.setWifiEnabled(!view.enabled);
                } else if (toggleType != null && toggleType == 1) {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter != null) {
                        if (view.enabled) {
                            bluetoothAdapter.disable();
                        } else {
                            bluetoothAdapter.enable();
                        }
                    }
                }
                view.updateIcon();
                view.updateIconTint();
                return;
            }
            case 17: {
                // The playlist button of the video controls brings the playlist back in place of
                // the video.
                PlayerOverlayView overlay = (PlayerOverlayView) ((AdCallbackAdapter) target).third;
                overlay.getBinding().playerVideo.setVisibility(View.GONE);
                overlay.getBinding().playerPlaceholder.setVisibility(View.VISIBLE);
                return;
            }
            case 18: {
                // Opens the sidebar settings on their own.
                Intent intent = new Intent(v.getContext(), PreferencesActivity.class);
                intent.putExtra("preferencesActivityFragmentId", 2);
                v.getContext().startActivity(intent);
                return;
            }
            default: {
                // Hands the title and address to the listener and closes the dialog.
                BrowserOverlayFragment dialog = (BrowserOverlayFragment) target;
                SharedHolder binding = dialog.binding;
                String title = ((EditText) binding.fourth).getText().toString();
                String address = ((EditText) binding.first).getText().toString();
                if (dialog.listener != null) {
                    ((PairResultCallback) dialog.listener).onResult(title, address);
                }
                dialog.dismiss();
            }
        }
    }
}
