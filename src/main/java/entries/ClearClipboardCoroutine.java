package entries;

/**
 * Something the sidebar lists and can remove: a profile or an overlay (see app.sidebar.SidebarItem).
 */
public interface ClearClipboardCoroutine {
}
