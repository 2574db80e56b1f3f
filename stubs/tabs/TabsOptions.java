// Neighbour of the custom-tabs intent code that app.ads.AppLauncher holds (androidx.browser is not
// on this build's class path): the slot for the tabs' colour-scheme options, which the app leaves
// at their defaults.
package tabs;

public final class TabsOptions {
    public final int kind;

    public TabsOptions(int kind) {
        this.kind = kind;
    }
}
