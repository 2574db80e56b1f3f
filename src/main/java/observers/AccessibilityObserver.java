package observers;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;

import com.bumptech.glide.DeviceUtils;
import com.ixvinix.overlay.activity.BaseActivity;

/**
 * Watches the enabled accessibility services while the user is in the system settings: once this
 * app's service is on, the screen named by target is brought back to the front.
 */
public final class AccessibilityObserver extends ContentObserver {
    public final BaseActivity activity;
    public final Class target;

    public AccessibilityObserver(BaseActivity activity, Class target, Handler handler) {
        super(handler);
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (target != null && DeviceUtils.isAccessibilityEnabled(activity)) {
            Intent intent = new Intent(activity, target);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.getApplicationContext().startActivity(intent);
        }
    }
}
