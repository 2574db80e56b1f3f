package callbacks;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.loader.SharedHolder;

/**
 * An accessibility command. Kind 8, on a pager's accessibility holder, turns to the next page;
 * any other kind does nothing.
 */
public final class DispatchCallback implements AccessibilityViewCommand {
    public final Object owner;
    public final int kind;

    public DispatchCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        if (kind != 8) {
            return false;
        }
        ViewPager2 pager = (ViewPager2) ((SharedHolder) owner).fourth;
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
        return true;
    }
}
