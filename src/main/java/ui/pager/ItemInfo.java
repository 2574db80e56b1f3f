/*
 * Per-item record for a pager: position, object, offset, width factor and scrolling flag.
 */
package ui.pager;

public final class ItemInfo {
    public float offset;
    public int position;
    public boolean scrolling;
    public Object object;
    public float widthFactor;
}
