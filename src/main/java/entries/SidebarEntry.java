package entries;

/**
 * An entry of the sidebar's list: a profile or an overlay (see app.sidebar.SidebarItem).
 */
public interface SidebarEntry extends ClearClipboardCoroutine {
}
