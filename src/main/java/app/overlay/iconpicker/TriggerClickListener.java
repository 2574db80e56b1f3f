/*
 * Routes clicks from several buttons of TriggerSelectBottomSheet through one listener class, with
 * action choosing the handler. The handlers are back navigation, two c_2.r calls, saving the
 * trigger, and opening the time picker with true or false. The back handler reads the sheet's step
 * and either moves to an earlier step, hiding the sub-view that step showed, or dismisses the
 * sheet.
 */
package app.overlay.iconpicker;

import android.view.View;

import app.overlay.model.ActionItem;
import app.analytics.Analytics;

public final class TriggerClickListener implements View.OnClickListener {
    /**
     * Chosen at construction: 0 to 4 pick their own case, and any other value falls to the
     * default.
     */
    public final int action;
    public final TriggerSelectBottomSheet sheet;

    public TriggerClickListener(TriggerSelectBottomSheet triggerSheet, int i) {
        this.action = i;
        this.sheet = triggerSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TriggerSelectBottomSheet triggerSheet = this.sheet;
                lf.g_2.e("this$0", triggerSheet);
                // Go one step back depending on the current state
                switch (triggerSheet.getStep()) {
                    case 1:
                        triggerSheet.dismiss();
                        return;
                    // Steps 2 and 3 hide the trigger list and reset to step 0. Steps 4, 7 and 8
                    // below instead go back to step 3 with the list shown again.
                    case 2:
                    case 3:
                        triggerSheet.showTriggerList(false);
                        triggerSheet.setStep(0);
                        return;
                    case 4:
                        triggerSheet.setStep(3);
                        triggerSheet.showWeeklyEvent(false);
                        triggerSheet.showTriggerList(true);
                        return;
                    case 5:
                    case 6:
                        // Steps 5 and 6 are the Wi-Fi and Bluetooth scan steps set by
                        // TriggerPermissionListener, so back cancels the scan instead of changing
                        // the page.
                        triggerSheet.cancelScan();
                        return;
                    case 7:
                        triggerSheet.setStep(3);
                        triggerSheet.showBatteryLevel(false);
                        triggerSheet.showTriggerList(true);
                        return;
                    case 8:
                        triggerSheet.setStep(3);
                        triggerSheet.showNotificationStep(false);
                        triggerSheet.showTriggerList(true);
                        return;
                    default:
                        // Step 1 and any step not listed both close the sheet.
                        triggerSheet.dismiss();
                        return;
                }
            case 1:
                TriggerSelectBottomSheet triggerSheet2 = this.sheet;
                lf.g_2.e("this$0", triggerSheet2);
                // Same call as case 3, except that null takes the third argument and no analytics
                // event is logged.
                com.bumptech.glide.c_2.r(true, triggerSheet2.n(), null, triggerSheet2, triggerSheet2);
                return;
            case 2:
                TriggerSelectBottomSheet triggerSheet3 = this.sheet;
                lf.g_2.e("this$0", triggerSheet3);
                // A pending event is saved only when the profile type is 6 and the event's type is
                // 11, 13 or 14. Every other combination, including a null pending event, saves
                // null.
                if (triggerSheet3.getProfileType() == 6) {
                    ActionItem actionItem = triggerSheet3.pendingEvent;
                    if ((actionItem == null || actionItem.type != 11) && ((actionItem == null || actionItem.type != 13) && (actionItem == null || actionItem.type != 14))) {
                        triggerSheet3.saveTrigger(null);
                        return;
                    } else {
                        triggerSheet3.saveTrigger(actionItem);
                        return;
                    }
                } else {
                    triggerSheet3.saveTrigger(null);
                    return;
                }
            case 3:
                TriggerSelectBottomSheet triggerSheet4 = this.sheet;
                lf.g_2.e("this$0", triggerSheet4);
                Analytics.INSTANCE.logSelectContent("trigger creation", -1, "trigger flow set icon");
                com.bumptech.glide.c_2.r(true, triggerSheet4.n(), triggerSheet4, triggerSheet4, triggerSheet4);
                return;
            case 4:
                TriggerSelectBottomSheet triggerSheet5 = this.sheet;
                lf.g_2.e("this$0", triggerSheet5);
                // Action 4 passes true, and every action without its own case passes false to
                // showTimePicker.
                triggerSheet5.showTimePicker(true);
                return;
            default:
                TriggerSelectBottomSheet triggerSheet6 = this.sheet;
                lf.g_2.e("this$0", triggerSheet6);
                triggerSheet6.showTimePicker(false);
                return;
        }
    }
}
