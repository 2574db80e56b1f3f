package app.overlay.iconpicker;

/**
 * Marks the screen that receives a shortcut picked in ShortcutPickerFragment: the profile's
 * overlay editor, which turns the shortcut into an overlay.
 */
public interface ShortcutPickerListener {
}
