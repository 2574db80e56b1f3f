/*
 * Click listener that moves the strip's parent ViewPager one page back when direction is PREV (0)
 * and one page forward otherwise.
 */
package ui.pager;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

public final class TabNavigationClickListener implements View.OnClickListener {

    public final PagerTabStrip strip;
    public final int direction;

    public TabNavigationClickListener(PagerTabStrip strip, int direction) {
        this.direction = direction;
        this.strip = strip;
    }

    @Override
    public final void onClick(View view) {
        switch (direction) {
            // The strip's parent must be a ViewPager or the cast throws; at page 0 this asks for
            // -1, which ViewPager clamps to 0.
            case PREV:
                ((ViewPager) strip.getParent()).setCurrentItem(((ViewPager) strip.getParent()).getCurrentItem() - 1);
                return;
            default:
                ((ViewPager) strip.getParent()).setCurrentItem(((ViewPager) strip.getParent()).getCurrentItem() + 1);
                return;
        }
    }

    // Any other direction moves to the next page
    private static final int PREV = 0;

}
