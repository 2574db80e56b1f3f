package accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * An accessibility action by its id, with no label of its own.
 */
public class ActionInfo extends AccessibilityNodeInfoCompat.AccessibilityActionCompat {
    public ActionInfo(int actionId) {
        super(actionId, null);
    }
}
