/*
 * Keeps a PagerTitleStrip in step with its ViewPager by passing adapter swaps, data changes,
 * scroll progress and page selection on to the strip. onPageScrollStateChanged stores the latest
 * state, and onPageSelected only updates the strip while that stored state is 0.
 */
package ui.pager;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class PagerTitleObserver extends DataSetObserver implements PageChangeListener, AdapterChangeListener {

    public final PagerTitleStrip titleStrip;
    public int scrollState;

    public PagerTitleObserver(PagerTitleStrip strip) {
        titleStrip = strip;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, SimplePagerAdapter oldAdapter, SimplePagerAdapter newAdapter) {
        titleStrip.c(oldAdapter, newAdapter);
    }

    @Override
    public final void onPageSelected(int position) {
        if (scrollState == 0) {
            titleStrip.d(titleStrip.x.K, titleStrip.x.J);
            float offset = titleStrip.K;
            // The negated test also turns NaN into 0, since NaN >= 0 is false; the ternary in
            // onChanged does the same.
            if (!(offset >= 0.0F)) offset = 0.0F;
            titleStrip.e(titleStrip.x.K, offset, true);
        }
    }

    @Override
    public final void onPageScrolled(int i, float f) {
        // Past the halfway point the next page counts: position 2 at offset 0.7 is passed on as 3,
        // still with offset 0.7.
        if (f > 0.5f) i++;
        titleStrip.e(i, f, false);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        scrollState = i;
    }

    @Override
    public final void onChanged() {
        titleStrip.d(titleStrip.x.K, titleStrip.x.J);
        float offset = titleStrip.K;
        titleStrip.e(titleStrip.x.K, offset >= 0.0f ? offset : 0.0f, true);
    }

}
