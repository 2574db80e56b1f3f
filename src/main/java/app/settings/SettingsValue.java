package app.settings;

import app.actions.ShortcutAction;

/**
 * The action a sidebar entry (SidebarIcon.item) carries.
 */
public interface SettingsValue extends ShortcutAction {
}
