/*
 * Listener told when a pager's adapter is replaced, with both the old and the new adapter.
 */
package ui.pager;

import androidx.viewpager.widget.ViewPager;

public interface AdapterChangeListener {
    void onAdapterChanged(ViewPager viewPager, SimplePagerAdapter oldAdapter, SimplePagerAdapter newAdapter);
}
