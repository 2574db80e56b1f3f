package androidx.viewpager.widget;

/**
 * Opens ViewPager's package-private members to the app's copy of the pager's end-of-scroll step
 * (tasks.DeferredTask kind 18); each call is handed to the real ViewPager.
 */
public final class ViewPagerInternals {

    private ViewPagerInternals() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
