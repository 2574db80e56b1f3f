/*
 * Receives legacy PhoneStateListener callbacks and routes them by mode to either MonitorService or
 * a NetworkModeUpdater; a callback that does not belong to the active mode falls through to the
 * base class. Mode 1 is registered briefly by OverlayReceiver's network check and reports 10 for
 * an NR connection and 5 otherwise.
 */
package app.overlay.background;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyDisplayInfo;

import app.analytics.Logger2;
import app.media.NetworkModeUpdater;

import com.ixvinix.overlay.service.MonitorService;

// Mode 0 forwards call state changes to the monitor service; mode 1 reports whether 5G is in use.
public final class TelephonyStateListener extends PhoneStateListener {

    public final int mode;
    public final Object target;

    public TelephonyStateListener(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        switch (this.mode) {
            case 0:
                // The base implementation runs first; the state is then logged together with the
                // number and forwarded unchanged.
                super.onCallStateChanged(state, phoneNumber);
                Logger2 logger = Logger2.INSTANCE;
                boolean running = MonitorService.isRunning;
                logger.info("MonitorService", "Telephony listener - callStateChanged: " + state + " - number: " + phoneNumber);
                ((MonitorService) this.target).onCallStateChanged(state);
                return;
            default:
                super.onCallStateChanged(state, phoneNumber);
                return;
        }
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        switch (this.mode) {
            case 1:
                // Override types 3 and 4 (the NR non-standalone overrides) give 10; any other
                // value, including none, gives 5.
                int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
                NetworkModeUpdater.update((NetworkModeUpdater) this.target,
                        (overrideNetworkType == 3 || overrideNetworkType == 4) ? 10 : 5);
                return;
            default:
                super.onDisplayInfoChanged(telephonyDisplayInfo);
                return;
        }
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        switch (this.mode) {
            case 1:
                // Detects NR by searching the state's text form for an nrState of CONNECTED or
                // NOT_RESTRICTED; a null state becomes an empty string and so reports 5.
                String stateText = serviceState == null ? "" : serviceState.toString();
                NetworkModeUpdater.update((NetworkModeUpdater) this.target, ((stateText.contains("nrState=CONNECTED") ||
                        stateText.contains("nrState=NOT_RESTRICTED")) ? 1 : 0) != 0 ? 10 : 5);
                return;
            default:
                super.onServiceStateChanged(serviceState);
                return;
        }
    }
}
