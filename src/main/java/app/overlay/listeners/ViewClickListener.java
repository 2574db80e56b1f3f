/*
 * Dispatches clicks for several owners, with the mode deciding how the target and extra objects
 * are cast. Mode 0 selects a BrowserView tab by tag, 1 pops up a bookmark item's sub-items, 2
 * forwards a menu item to a BookmarkController, and any other mode copies a text view's text and
 * tag into a BrowserOverlayFragment's fields.
 */
package app.overlay.listeners;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.loader.ActionMenuPopup;
import app.ads.loader.SharedHolder;
import app.overlay.iconpicker.BrowserOverlayFragment;
import app.overlay.menu.BookmarkController;
import app.overlay.menu.BookmarkPanel;
import app.overlay.menu.MenuItem2;
import com.ixvinix.overlay.view.overlay.BrowserView;
import com.google.android.gms.internal.ads.op;

import java.util.List;

public final class ViewClickListener implements View.OnClickListener {

    /**
     * Its meaning depends on the mode: a tab tag String, a MenuItem2 or a TextView; the wrong type
     * for the mode raises ClassCastException.
     */
    public final /* synthetic */ Object extra;
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object target;

    public /* synthetic */ ViewClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.extra = obj2;
    }

    public final void onClick(View view) {
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (this.mode) {
            case 0:
                int i = BrowserView.defaultValue;
                BrowserView browserView = (BrowserView) obj2;
                lf.g_2.e("this$0", browserView);
                String str = (String) obj;
                lf.g_2.e("$tabTag", str);
                browserView.selectTab(str);
                return;
            case 1:
                BookmarkPanel bookmarkPanel = (BookmarkPanel) obj2;
                List subItems = ((MenuItem2) obj).subItems;
                // An item with no sub-items does nothing on click.
                if (subItems != null) {
                    op opVar = bookmarkPanel.binding;
                    Context context = ((LinearLayout) opVar.y).getContext();
                    lf.g_2.d("getContext(...)", context);
                    // The popup lists the sub-items, is anchored on the panel's root LinearLayout,
                    // and reports picks to the controller's itemClickListener.
                    ActionMenuPopup actionMenuPopup = new ActionMenuPopup(context, subItems, bookmarkPanel.controller.itemClickListener);
                    LinearLayout root = (LinearLayout) opVar.y;
                    lf.g_2.d("getRoot(...)", root);
                    actionMenuPopup.show(root, true);
                    return;
                }
                return;
            case 2:
                BookmarkController bookmarkController = (BookmarkController) obj2;
                lf.g_2.e("this$0", bookmarkController);
                MenuItem2 menuItem2 = (MenuItem2) obj;
                bookmarkController.itemClickListener.h(menuItem2);
                return;
            default:
                BrowserOverlayFragment browserOverlayFragment = (BrowserOverlayFragment) obj2;
                lf.g_2.e("this$0", browserOverlayFragment);
                TextView textView = (TextView) obj;
                lf.g_2.e("$textView", textView);
                SharedHolder sharedHolder = browserOverlayFragment.binding;
                if (sharedHolder != null) {
                    ((EditText) sharedHolder.fourth).setText(textView.getText());
                    SharedHolder sharedHolder2 = browserOverlayFragment.binding;
                    if (sharedHolder2 != null) {
                        ((EditText) sharedHolder2.first).setText(textView.getTag().toString());
                        return;
                    }
                    lf.g_2.h("binding");
                    throw null;
                }
                lf.g_2.h("binding");
                throw null;
        }
    }
}
