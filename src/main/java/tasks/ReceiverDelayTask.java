package tasks;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.widget.TextView;

import com.ixvinix.overlay.service.MonitorService;
import com.ixvinix.overlay.service.SidebarService;
import com.ixvinix.overlay.service.SidebarService$SidebarServiceReceiver;
import com.ixvinix.overlay.view.overlay.StopwatchView;
import com.ixvinix.overlay.view.overlay.TimerView;

import java.util.Locale;

import app.overlay.background.IntentHandlerThread;
import app.overlay.background.OverlayReceiver;
import app.overlay.background.SidebarAnimatorListener;
import app.util.AppUtils;

/**
 * The follow-up jobs that receivers, services and views post to the main thread, chosen by kind:
 * <ul>
 * <li>1: the monitor service's event profiles are loaded; registers its receiver for the system
 * broadcasts that events react to.</li>
 * <li>2: a wifi network connected or disconnected; reports the network name event (9).</li>
 * <li>4: asks for a screenshot.</li>
 * <li>5: the sidebar finished collapsing and its window was removed; adds the window again, hidden as
 * onStartCommand leaves it, so the next swipe shows it, and lays out the sidebar windows again.</li>
 * <li>6: half a second after an outside tap closed the sidebar; toggle broadcasts count again.</li>
 * <li>23: one stopwatch tick. 24: one timer tick.</li>
 * </ul>
 */
public final class ReceiverDelayTask implements Runnable {
    /** The broadcasts the monitor service's receiver hands to IntentHandlerThread. */
    private static final String[] EVENT_ACTIONS = {
            "android.intent.action.DREAMING_STARTED", "android.intent.action.DREAMING_STOPPED",
            "android.intent.action.NEW_OUTGOING_CALL", "android.intent.action.PHONE_STATE",
            "android.net.wifi.WIFI_STATE_CHANGED", "android.bluetooth.adapter.action.STATE_CHANGED",
            "android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED",
            "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED", "android.net.wifi.STATE_CHANGE",
            "android.intent.action.AIRPLANE_MODE", "android.intent.action.HEADSET_PLUG",
            "android.hardware.usb.action.USB_STATE", "android.intent.action.BATTERY_CHANGED",
            "android.intent.action.DOCK_EVENT", "android.intent.action.TIME_TICK",
            "android.intent.action.ACTION_POWER_CONNECTED", "android.intent.action.ACTION_POWER_DISCONNECTED",
            "android.intent.action.SCREEN_ON", "android.intent.action.USER_PRESENT",
            "com.ixvinix.overlay.service.MonitorService.ACTION_REFRESH_LOCK_SCREEN_PROFILES",
            "com.ixvinix.overlay.model.service.AppMonitorService.WINDOW_STATE_CHANGED_INTENT",
            "com.ixvinix.overlay.service.MonitorService.ACTION_NOTIFICATION_TRIGGER"};

    public final Object owner;
    public final int kind;

    public ReceiverDelayTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                registerEventReceiver((MonitorService) ((IntentHandlerThread) owner).owner);
                return;
            case 2:
                reportWifiNetwork((IntentHandlerThread) owner);
                return;
            case 4:
                AppUtils.sendBroadcastToSelf((Context) owner, new Intent("com.ixvinix.overlay.model.service.AppMonitorService.ACTION_SCREENSHOT"));
                return;
            case 5:
                SidebarService sidebar = ((SidebarAnimatorListener) owner).service;
                sidebar.windowManager.addView(sidebar.sideBar, sidebar.sideBar.getLayoutParams());
                sidebar.updateSidebarLayout();
                return;
            case 6:
                SidebarService sidebarService = ((SidebarService$SidebarServiceReceiver) owner).service;
                sidebarService.reopenPending = false;
                return;
            case 23:
                stopwatchTick((StopwatchView) owner);
                return;
            case 24:
                timerTick((TimerView) owner);
                return;
            default:
                return;
        }
    }

    private static void registerEventReceiver(MonitorService service) {
        if (service.destroyed) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : EVENT_ACTIONS) {
            filter.addAction(action);
        }
        OverlayReceiver receiver = new OverlayReceiver(service, 0);
        service.receiver = receiver;
        AppUtils.registerReceiverCompat(service, receiver, filter, true);
    }

    private static void reportWifiNetwork(IntentHandlerThread thread) {
        MonitorService service = (MonitorService) ((OverlayReceiver) thread.owner).target;
        NetworkInfo networkInfo = ((Intent) thread.payload).getParcelableExtra("networkInfo");
        if (networkInfo != null && networkInfo.isConnected()) {
            WifiManager wifiManager = (WifiManager) service.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager != null ? wifiManager.getConnectionInfo() : null;
            String ssid = info != null ? info.getSSID() : null;
            // The system quotes names that are valid UTF-8.
            if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            service.notifyEvent(ssid, 9, false);
        } else {
            service.notifyEvent(null, 9, true);
        }
    }

    /** Shows the time since start (plus earlier runs) and ticks again in 10 ms. */
    private void stopwatchTick(StopwatchView view) {
        view.millisecondTime = SystemClock.uptimeMillis() - view.startTime;
        view.updateTime = view.timeBuff + view.millisecondTime;
        int totalSeconds = (int) (view.updateTime / 1000);
        view.hours = totalSeconds / 3600;
        view.minutes = totalSeconds / 60 % 60;
        view.seconds = totalSeconds % 60;
        view.milliSeconds = (int) (view.updateTime % 1000);
        view.displayTime((TextView) view.binding.c, (TextView) view.binding.e, (TextView) view.binding.f, (TextView) view.binding.d);
        view.stopHandler.postDelayed(this, 10L);
    }

    /**
     * Shows the time left until the deadline in startTime, rounded up to whole seconds, and ticks
     * again when the next second starts. At the deadline the timer resets and rings.
     */
    private void timerTick(TimerView view) {
        long now = System.currentTimeMillis();
        long left = view.startTime - now;
        view.millisecondTime = left;
        view.updateTime = now;
        if (left <= 0) {
            view.resetTimer(true);
            return;
        }
        long totalSeconds = (left + 999) / 1000;
        view.hours = totalSeconds / 3600;
        view.minutes = totalSeconds / 60 % 60;
        view.seconds = totalSeconds % 60;
        ((TextView) view.binding.timerHour).setText(twoDigits(view.hours));
        ((TextView) view.binding.timerMinute).setText(twoDigits(view.minutes));
        ((TextView) view.binding.timerSecond).setText(twoDigits(view.seconds));
        long untilNextSecond = left % 1000;
        view.handler.postDelayed(this, untilNextSecond == 0 ? 1000L : untilNextSecond);
    }

    private static String twoDigits(long value) {
        return String.format(Locale.US, "%02d", value);
    }
}
