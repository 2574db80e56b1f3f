/*
 * Forwards each call-state change from a TelephonyCallback registration to
 * MonitorService.onCallStateChanged, passing the state integer through unchanged; it is the
 * callback-based counterpart of TelephonyStateListener mode 0.
 */
package app.overlay.background;

import android.telephony.TelephonyCallback;

import com.ixvinix.overlay.service.MonitorService;

public final class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {

    public final MonitorService service;

    public CallStateCallback(MonitorService service) {
        this.service = service;
    }

    @Override
    public final void onCallStateChanged(int state) {
        this.service.onCallStateChanged(state);
    }
}
