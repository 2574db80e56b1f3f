/*
 * Pair of callbacks for choosing an icon: one receives the chosen icon string, and one reports
 * dismissal.
 */
package app.dialogs;

public interface IconSelectionListener {
    void onDismissed();

    void onIconSelected(final String icon);
}
