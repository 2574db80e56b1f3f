package app.adapters;

/**
 * Marks the clipboard overlay as the receiver of a clip row's copy and delete clicks.
 */
public interface ClipboardItemListener {
}
