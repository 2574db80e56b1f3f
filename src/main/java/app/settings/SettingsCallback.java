package app.settings;

/**
 * Marks the settings screen that shows the nested preference screens a settings fragment opens.
 */
public interface SettingsCallback {
}
