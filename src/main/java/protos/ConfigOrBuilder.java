/*
 * Reads three optional fields, each paired with a has-method reporting whether it is present.
 */
package protos;

public interface ConfigOrBuilder {
    boolean hasSettings();

    SettingsValue getSettings();

    boolean hasRules();

    LoadPrimaryAppsCoroutine getRules();

    boolean hasOptions();

    RestartDialogFragment getOptions();
}
