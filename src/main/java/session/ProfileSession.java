package session;

import android.content.Context;

import trigger.TriggerEditState;
import w6.TriggerFlow;

/**
 * The profile list's selection, kept in the shared trigger state.
 */
public final class ProfileSession {
    private ProfileSession() {
    }

    public static TriggerEditState getInstance(Context context) {
        return TriggerFlow.getInstance(context);
    }
}
