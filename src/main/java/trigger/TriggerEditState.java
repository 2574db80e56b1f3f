package trigger;

import android.content.Context;

import w6.TriggerFlow;

/**
 * The trigger being set up or edited, shared by the profile screens and the trigger sheet (one
 * TriggerFlow per process). selectedProfileId is the global profile chosen in the profile list,
 * or -2 while an attached profile still has to be chosen, in which case saving a profile does not
 * go on to trigger selection.
 */
public abstract class TriggerEditState {
    public Object profile;
    public int profileId = -1;
    public boolean editing;
    public int selectedProfileId = -1;

    public static TriggerEditState getInstance(Context context) {
        return TriggerFlow.getInstance(context);
    }
}
