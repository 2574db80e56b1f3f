package actions;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.loader.SharedHolder;

/**
 * An accessibility command. Kind 9, on a pager's accessibility holder, turns to the previous page;
 * any other kind (an ad request's callback) does nothing.
 */
public final class CallbackAction implements AccessibilityViewCommand {
    public final Object owner;
    public final int kind;

    public CallbackAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        if (kind != 9) {
            return false;
        }
        ViewPager2 pager = (ViewPager2) ((SharedHolder) owner).fourth;
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        }
        return true;
    }
}
