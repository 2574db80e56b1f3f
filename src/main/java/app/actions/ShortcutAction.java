package app.actions;

import androidx.fragment.app.Fragment;

/**
 * What happens when a shortcut entry of a list is picked, started from the list's fragment.
 */
public interface ShortcutAction {

    void onClick(Fragment fragment);

    void execute(Fragment fragment);
}
