/*
 * ViewPager whose height follows contentView: the content is measured with unbounded height, then
 * the pager measures itself at exactly that height with the width spec unchanged.
 */
package com.ixvinix.overlay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public final class WrapContentHeightViewPager extends ViewPager {

    /**
     * Assigned by callers; while it is null, measuring falls back to the normal ViewPager
     * behaviour.
     */
    public ViewGroup contentView;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup content = this.contentView;
        if (this.contentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Size the pager to the height of its content view
        content.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ViewGroup measured = this.contentView;

        // Example: content measuring 420px makes the pager exactly 420px tall; a non-positive
        // height becomes 0.
        int i = measured.getMeasuredHeight();
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(i > 0 ? i : 0, View.MeasureSpec.EXACTLY));
    }
}
