package accessibility;

import android.view.View;

/**
 * An accessibility action performed on a view; true when it was done.
 */
public interface ViewAction {
    boolean perform(View view);
}
