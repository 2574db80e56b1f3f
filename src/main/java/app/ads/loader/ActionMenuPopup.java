package app.ads.loader;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.overlay.listeners.MenuItemClickHandler;
import app.overlay.menu.MenuItem2;

import java.util.List;

/**
 * A small popup menu of MenuItem2 rows. A click on a row hands the item to onItemClick (a
 * (Any) -> Any) and closes the popup.
 * Built from a view and three of its children, it instead holds the tip calculator's views: root,
 * menu anchor, no-drag menu and the base amount input.
 * Built from a class name, it collects values for a "Name{value, ...}" text: tail is the last
 * holder of the chain that starts after head.
 */
public final class ActionMenuPopup {

    public Object popupWindow;
    public Object onItemClick;
    public List items;

    public View root;
    public View menuAnchor;
    public View noDragMenu;
    public View input;

    public String className;
    public final tostring.ToStringHolder head = new tostring.ToStringHolder(2);
    public Object tail = head;

    public ActionMenuPopup(Context context, List items, Object onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 12);
        MenuItemClickHandler handler = new MenuItemClickHandler(this, 5);
        for (Object o : items) {
            MenuItem2 item = (MenuItem2) o;
            TextView row = new TextView(context);
            row.setText(item.title);
            row.setPadding(padding, padding, padding * 2, padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setCompoundDrawablePadding(padding);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0);
            row.setOnClickListener(v -> handler.invoke(item));
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        PopupWindow window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        window.setElevation(dp(context, 8));
        window.setOutsideTouchable(true);
        this.popupWindow = window;
    }

    public ActionMenuPopup(View root, View menuAnchor, View noDragMenu, View input) {
        this.root = root;
        this.menuAnchor = menuAnchor;
        this.noDragMenu = noDragMenu;
        this.input = input;
    }

    public ActionMenuPopup(String className) {
        this.className = className;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** Shows the menu below the anchor; above it when the flag is set. */
    public void show(View anchor, boolean above) {
        PopupWindow window = (PopupWindow) popupWindow;
        if (above) {
            View content = window.getContentView();
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            window.showAsDropDown(anchor, 0, -anchor.getHeight() - content.getMeasuredHeight());
        } else {
            window.showAsDropDown(anchor);
        }
    }

    public void showAt(View anchor, boolean above) {
        show(anchor, above);
    }

    @Override
    public String toString() {
        if (className == null) {
            return super.toString();
        }
        StringBuilder text = new StringBuilder(32).append(className).append('{');
        String separator = "";
        for (tostring.ToStringHolder holder = head.next; holder != null; holder = holder.next) {
            text.append(separator).append(holder.value);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
