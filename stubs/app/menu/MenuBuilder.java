// Stands in for the appcompat library's cascading menu popup state (its internals, merged into the
// app's TaskRunnable3): whether closing a submenu skips its callbacks.
package app.menu;

public class MenuBuilder {
    public boolean suppressCallbacks;
}
