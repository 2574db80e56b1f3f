/*
 * Inflates the browser overlay layout into a BrowserView and gathers thirty of its descendant
 * views into one holder of final fields, so callers get typed references without repeated lookups.
 * The static inflate method attaches the layout to the parent, looks each id up under that parent
 * in a fixed order, and builds the binding only when every lookup returns a view. The first
 * missing view stops the chain and is reported by resource name in a NullPointerException. The
 * public constructor performs no checks and stores whatever it is given.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.overlay.BrowserView;

import app.views.ViewFinder;

/**
 * Every field is public and final, set once by the constructor; the class has no behaviour beyond
 * exposing the references.
 */
public final class BrowserViewBinding {
    /**
     * The BrowserView passed to inflate, held as a plain ViewGroup; the layout's views are
     * attached inside it, so this is not a separately inflated root.
     */
    public final ViewGroup root;

    public final AppCompatImageView copyButton;

    public final AppCompatImageView closeFindButton;

    public final AppCompatImageView findNextButton;

    public final AppCompatImageView findPrevButton;

    public final EditText findText;

    public final LinearLayout findWrapper;

    public final AppCompatImageView navBackButton;

    public final AppCompatImageView navForwardButton;

    public final AppCompatImageView navRefreshButton;

    public final AppCompatImageView navSearchButton;

    public final AppCompatImageView pasteButton;

    public final LinearLayout addressBar;

    public final AppCompatImageView bookmarksCloseButton;

    public final FrameLayout bookmarksContainer;

    /**
     * Only the reference is held; no adapter or layout manager is set on it here.
     */
    public final RecyclerView bookmarksRecycler;

    /**
     * Typed as a TextView rather than an image view, so the cast in inflate expects a TextView or
     * a subclass at this id.
     */
    public final TextView clearUrlButton;

    /**
     * Kept as a plain View, so inflate applies no cast and any view class at this id is accepted;
     * only its presence is required.
     */
    public final View closeDivider;

    public final AppCompatImageView closeTabButton;

    public final LinearLayout copyPasteLayout;

    /**
     * Plain View like closeDivider: presence is checked, type is not.
     */
    public final View divider;

    public final EditText urlEditText;

    public final AppCompatImageView faviconView;

    public final AppCompatImageView menuButton;

    public final LinearLayout navBar;

    public final AppCompatImageView newTabButton;

    public final LinearLayout tabContainer;

    public final HorizontalScrollView tabScroll;

    public final LinearLayout tabsWrapper;

    public final View tabsWrapperDivider;

    /**
     * A FrameLayout container; the binding itself holds no web view reference.
     */
    public final FrameLayout webViewContainer;

    /**
     * Stores the thirty-one references exactly as passed, with no null or type checks, so a caller
     * that builds the binding directly skips the missing-view detection done in inflate. Parameter
     * order matches the field order and the argument order in inflate; swapping two neighbouring
     * parameters of the same type, such as the four image views in a row, would still compile and
     * silently mix the references.
     */
    public BrowserViewBinding(ViewGroup root, AppCompatImageView copyButton,
            AppCompatImageView closeFindButton, AppCompatImageView findNextButton,
            AppCompatImageView findPrevButton, EditText findText, LinearLayout findWrapper,
            AppCompatImageView navBackButton, AppCompatImageView navForwardButton,
            AppCompatImageView navRefreshButton, AppCompatImageView navSearchButton,
            AppCompatImageView pasteButton, LinearLayout addressBar,
            AppCompatImageView bookmarksCloseButton, FrameLayout bookmarksContainer,
            RecyclerView bookmarksRecycler, TextView clearUrlButton, View closeDivider,
            AppCompatImageView closeTabButton, LinearLayout copyPasteLayout, View divider,
            EditText urlEditText, AppCompatImageView faviconView, AppCompatImageView menuButton,
            LinearLayout navBar, AppCompatImageView newTabButton, LinearLayout tabContainer,
            HorizontalScrollView tabScroll, LinearLayout tabsWrapper, View tabsWrapperDivider,
            FrameLayout webViewContainer) {
        this.root = root;
        this.copyButton = copyButton;
        this.closeFindButton = closeFindButton;
        this.findNextButton = findNextButton;
        this.findPrevButton = findPrevButton;
        this.findText = findText;
        this.findWrapper = findWrapper;
        this.navBackButton = navBackButton;
        this.navForwardButton = navForwardButton;
        this.navRefreshButton = navRefreshButton;
        this.navSearchButton = navSearchButton;
        this.pasteButton = pasteButton;
        this.addressBar = addressBar;
        this.bookmarksCloseButton = bookmarksCloseButton;
        this.bookmarksContainer = bookmarksContainer;
        this.bookmarksRecycler = bookmarksRecycler;
        this.clearUrlButton = clearUrlButton;
        this.closeDivider = closeDivider;
        this.closeTabButton = closeTabButton;
        this.copyPasteLayout = copyPasteLayout;
        this.divider = divider;
        this.urlEditText = urlEditText;
        this.faviconView = faviconView;
        this.menuButton = menuButton;
        this.navBar = navBar;
        this.newTabButton = newTabButton;
        this.tabContainer = tabContainer;
        this.tabScroll = tabScroll;
        this.tabsWrapper = tabsWrapper;
        this.tabsWrapperDivider = tabsWrapperDivider;
        this.webViewContainer = webViewContainer;
    }

    /**
     * Attaches R.layout.browser_view to parent, then resolves each required id under parent with
     * ViewFinder.findChildViewById. Each branch continues only when the previous lookup returned
     * non-null, so the constructor is reached only with all thirty views found; any null falls out
     * of the nesting to the throw at the end. Calling this twice on the same parent inflates a
     * second copy of the layout into it.
     */
    public static BrowserViewBinding inflate(LayoutInflater inflater, BrowserView parent) {
        // With a non-null root, LayoutInflater.inflate adds the inflated views to parent as
        // children, which is why every lookup below searches parent instead of a returned view.
        inflater.inflate(R.layout.browser_view, parent);
        // id is updated just before each lookup, so after a failed lookup it still holds the id
        // that was missing. Example: if copyButton and closeFindButton resolve but
        // browser_find_next does not, id equals R.id.browser_find_next when control reaches the
        // throw.
        int id = R.id.browser_copy;
        // The cast runs before the null check; a view of another class at this id throws
        // ClassCastException rather than the missing-view error, while a null result casts without
        // error.
        AppCompatImageView copyButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.browser_copy, parent);
        if (copyButton != null) {
            id = R.id.browser_find_close;
            AppCompatImageView closeFindButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.browser_find_close, parent);
            if (closeFindButton != null) {
                id = R.id.browser_find_next;
                AppCompatImageView findNextButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.browser_find_next, parent);
                if (findNextButton != null) {
                    id = R.id.browser_find_prev;
                    AppCompatImageView findPrevButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.browser_find_prev, parent);
                    if (findPrevButton != null) {
                        id = R.id.browser_find_text;
                        EditText findText = (EditText) ViewFinder.findChildViewById(R.id.browser_find_text, parent);
                        if (findText != null) {
                            id = R.id.browser_find_wrapper;
                            LinearLayout findWrapper = (LinearLayout) ViewFinder.findChildViewById(R.id.browser_find_wrapper, parent);
                            if (findWrapper != null) {
                                id = R.id.browser_nav_back;
                                AppCompatImageView navBackButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.browser_nav_back, parent);
                                if (navBackButton != null) {
                                    id = R.id.browser_nav_forward;
                                    AppCompatImageView navForwardButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.browser_nav_forward, parent);
                                    if (navForwardButton != null) {
                                        id = R.id.browser_nav_refresh;
                                        AppCompatImageView navRefreshButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.browser_nav_refresh, parent);
                                        if (navRefreshButton != null) {
                                            id = R.id.browser_nav_search;
                                            AppCompatImageView navSearchButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.browser_nav_search, parent);
                                            if (navSearchButton != null) {
                                                id = R.id.browser_paste;
                                                AppCompatImageView pasteButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.browser_paste, parent);
                                                if (pasteButton != null) {
                                                    id = R.id.browser_view_address_bar;
                                                    LinearLayout addressBar = (LinearLayout) ViewFinder.findChildViewById(R.id.browser_view_address_bar, parent);
                                                    if (addressBar != null) {
                                                        id = R.id.browser_view_bookmarks_close;
                                                        AppCompatImageView bookmarksCloseButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.browser_view_bookmarks_close, parent);
                                                        if (bookmarksCloseButton != null) {
                                                            id = R.id.browser_view_bookmarks_container;
                                                            FrameLayout bookmarksContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.browser_view_bookmarks_container, parent);
                                                            if (bookmarksContainer != null) {
                                                                id = R.id.browser_view_bookmarks_recycler;
                                                                RecyclerView bookmarksRecycler = (RecyclerView) ViewFinder.findChildViewById(R.id.browser_view_bookmarks_recycler, parent);
                                                                if (bookmarksRecycler != null) {
                                                                    id = R.id.browser_view_clear_url_btn;
                                                                    TextView clearUrlButton = (TextView) ViewFinder.findChildViewById(R.id.browser_view_clear_url_btn, parent);
                                                                    if (clearUrlButton != null) {
                                                                        id = R.id.browser_view_close_divider;
                                                                        // No cast here because the field is typed View.
                                                                        View closeDivider = ViewFinder.findChildViewById(R.id.browser_view_close_divider, parent);
                                                                        if (closeDivider != null) {
                                                                            id = R.id.browser_view_close_tab;
                                                                            AppCompatImageView closeTabButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.browser_view_close_tab, parent);
                                                                            if (closeTabButton != null) {
                                                                                id = R.id.browser_view_copy_paste;
                                                                                LinearLayout copyPasteLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.browser_view_copy_paste, parent);
                                                                                if (copyPasteLayout != null) {
                                                                                    id = R.id.browser_view_divider;
                                                                                    View divider = ViewFinder.findChildViewById(R.id.browser_view_divider, parent);
                                                                                    if (divider != null) {
                                                                                        id = R.id.browser_view_edit_text_url;
                                                                                        EditText urlEditText = (EditText) ViewFinder.findChildViewById(R.id.browser_view_edit_text_url, parent);
                                                                                        if (urlEditText != null) {
                                                                                            id = R.id.browser_view_favicon;
                                                                                            AppCompatImageView faviconView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.browser_view_favicon, parent);
                                                                                            if (faviconView != null) {
                                                                                                id = R.id.browser_view_menu_btn;
                                                                                                AppCompatImageView menuButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.browser_view_menu_btn, parent);
                                                                                                if (menuButton != null) {
                                                                                                    id = R.id.browser_view_nav_bar;
                                                                                                    LinearLayout navBar = (LinearLayout) ViewFinder.findChildViewById(R.id.browser_view_nav_bar, parent);
                                                                                                    if (navBar != null) {
                                                                                                    id = R.id.browser_view_new_tab;
                                                                                                    AppCompatImageView newTabButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.browser_view_new_tab, parent);
                                                                                                    if (newTabButton != null) {
                                                                                                    id = R.id.browser_view_tab_container;
                                                                                                    LinearLayout tabContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.browser_view_tab_container, parent);
                                                                                                    if (tabContainer != null) {
                                                                                                    id = R.id.browser_view_tab_scroll;
                                                                                                    HorizontalScrollView tabScroll = (HorizontalScrollView) ViewFinder.findChildViewById(R.id.browser_view_tab_scroll, parent);
                                                                                                    if (tabScroll != null) {
                                                                                                    id = R.id.browser_view_tabs_wrapper;
                                                                                                    LinearLayout tabsWrapper = (LinearLayout) ViewFinder.findChildViewById(R.id.browser_view_tabs_wrapper, parent);
                                                                                                    if (tabsWrapper != null) {
                                                                                                    id = R.id.browser_view_tabs_wrapper_divider;
                                                                                                    View tabsWrapperDivider = ViewFinder.findChildViewById(R.id.browser_view_tabs_wrapper_divider, parent);
                                                                                                    if (tabsWrapperDivider != null) {
                                                                                                    id = R.id.browser_view_web_view_container;
                                                                                                    FrameLayout webViewContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.browser_view_web_view_container, parent);
                                                                                                    // The last required lookup; only inside this branch
                                                                                                    // are all thirty views known to be non-null.
                                                                                                    if (webViewContainer != null) {
                                                                                                        // parent doubles as root; the arguments must follow
                                                                                                        // the constructor's parameter order exactly.
                                                                                                        return new BrowserViewBinding(
                                                                                                                parent, copyButton, closeFindButton,
                                                                                                                findNextButton, findPrevButton,
                                                                                                                findText, findWrapper, navBackButton,
                                                                                                                navForwardButton, navRefreshButton,
                                                                                                                navSearchButton, pasteButton,
                                                                                                                addressBar, bookmarksCloseButton,
                                                                                                                bookmarksContainer, bookmarksRecycler,
                                                                                                                clearUrlButton, closeDivider, closeTabButton,
                                                                                                                copyPasteLayout, divider, urlEditText,
                                                                                                                faviconView, menuButton, navBar, newTabButton,
                                                                                                                tabContainer, tabScroll, tabsWrapper,
                                                                                                                tabsWrapperDivider, webViewContainer);
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the integer id into
        // its package:type/entry form, so the message ends like id/browser_find_next instead of a
        // raw number. Lookups stop at the first miss, so only that view is reported even if later
        // ones are also absent.
        String missingId = parent.getResources().getResourceName(id);
        // Thrown from inflate so a layout lacking a required id fails at binding time instead of
        // on later use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
