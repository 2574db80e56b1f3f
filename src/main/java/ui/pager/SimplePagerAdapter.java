/*
 * Base pager adapter whose subclasses implement the methods typed with ViewPager; the overrides at
 * the bottom take ViewPager's ViewGroup-typed calls and cast the container, so attaching it to any
 * other container throws ClassCastException. Each instance owns its own DataSetObservable.
 */
package ui.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class SimplePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final DataSetObservable observable;
    public DataSetObserver observer;

    {
        observable = new DataSetObservable();
    }

    public abstract boolean isViewFromObject(View view, Object obj);

    public abstract int getCount();

    public abstract void destroyItem(ViewPager container, Object item);

    public abstract Object instantiateItem(ViewPager container, int position);

    public void finishUpdate(Object container) {
    }

    public void startUpdate(ViewPager container) {
    }

    public void notifyDataSetChanged() {
    }

    /**
     * -1 is PagerAdapter.POSITION_UNCHANGED, so by default every item keeps its place when the
     * data changes.
     */
    public int getItemPosition(Object item) {
        return -1;
    }

    // The ViewPager calls the PagerAdapter methods below; each hands on to the method above that
    // takes the pager.

    @Override
    public Object instantiateItem(android.view.ViewGroup container, int position) {
        return instantiateItem((ViewPager) container, position);
    }

    @Override
    public void destroyItem(android.view.ViewGroup container, int position, Object item) {
        // The position is dropped, so subclasses can identify the page only by its item object.
        destroyItem((ViewPager) container, item);
    }

    @Override
    public void startUpdate(android.view.ViewGroup container) {
        startUpdate((ViewPager) container);
    }

    // The subclass's finishUpdate(Object) takes the new primary item, and its
    // notifyDataSetChanged() commits the pass.
    @Override
    public void setPrimaryItem(android.view.ViewGroup container, int position, Object item) {
        finishUpdate(item);
    }

    @Override
    public void finishUpdate(android.view.ViewGroup container) {
        // The pager's end-of-update call ends in this class's no-argument notifyDataSetChanged,
        // which is empty unless a subclass overrides it.
        notifyDataSetChanged();
    }
}
