package app.sidebar;

/**
 * An entry of the sidebar, a profile or an overlay, with its place in the sidebar's order.
 */
public interface SidebarItem extends entries.SidebarEntry {

    /** Takes the item off its profile; the sidebar keeps it. */
    void detach();

    void setSidebarPosition(int position);

    int getSidebarPosition();
}
