/*
 * Callbacks for pager scroll progress, page selection and scroll-state changes.
 */
package ui.pager;

public interface PageChangeListener {

    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

}
