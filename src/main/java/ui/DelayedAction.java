package ui;

/**
 * An action that a deferred task (kind 27) runs later.
 */
public interface DelayedAction {
    void execute();
}
