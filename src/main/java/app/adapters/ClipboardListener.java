package app.adapters;

/**
 * The clipboard overlay as the owner of the clip list's adapter; it takes the rows' clicks.
 */
public interface ClipboardListener extends ClipboardItemListener {
}
