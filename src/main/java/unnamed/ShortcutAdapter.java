/*
 * Each instance serves one mode, fixed by its constructor: j() picks the holder class and layout
 * from that mode, and i() casts both the row object and the holder to that mode's types. A list
 * whose elements do not match the mode therefore fails with a ClassCastException when a row is
 * bound. Shortcut and widget rows are built from bindGroup, which fills the package header, and
 * cell, which adds one view per entry. Blacklist rows read checkedPackages, z-order rows get a
 * DragTouchListener holding this adapter, and bookmark rows send their clicks to the two handlers.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.u1_2;

import com.ixvinix.overlay.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.adapters.BlacklistRowHolder;
import app.adapters.DragTouchListener;
import app.adapters.ShortcutItemHolder;
import app.adapters.WidgetSelectHolder;
import app.adapters.ZOrderViewHolder;
import app.ads.loader.SharedHolder;
import app.dialogs.BlacklistDialog;
import app.dialogs.ZOrderDialog;
import app.icons.AppIconLoader;
import app.overlay.iconpicker.ShortcutPickerFragment;
import app.overlay.iconpicker.WidgetPickerFragment;
import app.overlay.listeners.BrowserMenuHandler;
import app.overlay.model.OverlayConfig;
import app.overlay.model.SidebarIcon;
import app.overlay.support.OverlayNames;
import app.storage.records.Bookmark;
import v4.ShortcutInfo;
import widgets.WidgetConfig;
import widgets.WidgetEntry;

/**
 * The list adapter of the pickers and dialogs that show one row per item, picked by the
 * constructor: the shortcut picker (one row per package, its shortcuts side by side), the widget
 * picker (likewise for widgets), the blacklist dialog (an app with a checkbox), the z-order
 * dialog (an overlay with a drag handle) and the browser's bookmarks (a click opens one, a long
 * click removes it).
 */
public final class ShortcutAdapter extends u0_2 {
    /**
     * The modes index the switches in j() and i(). Bookmarks are the default branch, so any value
     * other than 0 to 3 would be treated as a bookmark.
     */
    public static final int MODE_SHORTCUTS = 0;
    public static final int MODE_WIDGETS = 1;
    public static final int MODE_BLACKLIST = 2;
    public static final int MODE_Z_ORDER = 3;
    public static final int MODE_BOOKMARKS = 4;

    public final int mode;
    public final Context context;
    /**
     * The rows: ShortcutInfo, WidgetEntry, SidebarIcon, OverlayConfig or Bookmark by mode. Typed
     * for the widget picker, which filters them as widget entries; the other modes read them as
     * plain objects and cast each row themselves.
     */
    public List<WidgetEntry> items;
    /** The picker fragment or z-order dialog the rows report to. */
    public Object fragment;
    /** The blacklist dialog, in blacklist mode. */
    public Object dialog;
    /** The packages checked in the blacklist dialog. */
    public Object checkedPackages = new HashSet();
    /** The bookmark click and long-click handlers, in bookmark mode. */
    public BrowserMenuHandler openHandler;
    public BrowserMenuHandler removeHandler;

    /**
     * The four list constructors keep the caller's list object itself, so later changes the caller
     * makes to that list show after refresh() or h().
     */
    public ShortcutAdapter(Context context, List shortcuts, ShortcutPickerFragment fragment) {
        this.mode = MODE_SHORTCUTS;
        this.context = context;
        this.items = shortcuts;
        this.fragment = fragment;
    }

    public ShortcutAdapter(Context context, List widgets, WidgetPickerFragment fragment) {
        this.mode = MODE_WIDGETS;
        this.context = context;
        this.items = widgets;
        this.fragment = fragment;
    }

    public ShortcutAdapter(Context context, List apps, BlacklistDialog dialog) {
        this.mode = MODE_BLACKLIST;
        this.context = context;
        this.items = apps;
        this.dialog = dialog;
    }

    /**
     * The z-order dialog goes into fragment, not into dialog, which only the blacklist constructor
     * sets.
     */
    public ShortcutAdapter(Context context, List overlays, ZOrderDialog dialog) {
        this.mode = MODE_Z_ORDER;
        this.context = context;
        this.items = overlays;
        this.fragment = dialog;
    }

    /**
     * Bookmark mode has no context and starts with an empty list of its own. Both handlers must be
     * non-null, since each click calls one of them.
     */
    public ShortcutAdapter(BrowserMenuHandler openHandler, BrowserMenuHandler removeHandler) {
        this.mode = MODE_BOOKMARKS;
        this.context = null;
        this.items = new ArrayList();
        this.openHandler = openHandler;
        this.removeHandler = removeHandler;
    }

    /** The whole list changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** The whole list changed (the name the observers call). */
    public void h() {
        notifyDataSetChanged();
    }

    /** Moves a z-order row one step, as a drag passes over its neighbour. */
    public boolean moveItem(int from, int to) {
        // An index outside the list leaves it unchanged and returns false. With 3 rows, for
        // example, moveItem(2, 3) fails because 3 >= size.
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return false;
        }
        // The list is swapped before the move is announced, so rows bound after the notification
        // read the new order. Swapping two neighbours, as one drag step does, is the same as
        // moving one row.
        Collections.swap(items, from, to);
        notifyItemMoved(from, to);
        return true;
    }

    @Override
    public int e() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public u1_2 j(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, not the context field, which is null in
        // bookmark mode.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (mode) {
            case MODE_SHORTCUTS:
                // Shortcut and widget rows share the layout that SharedHolder.inflateWidgetItem
                // builds; only the holder class differs.
                return new ShortcutItemHolder(this, SharedHolder.inflateWidgetItem(inflater, parent));
            case MODE_WIDGETS:
                return new WidgetSelectHolder(this, SharedHolder.inflateWidgetItem(inflater, parent));
            case MODE_BLACKLIST:
                return new BlacklistRowHolder(this, inflater.inflate(R.layout.blacklist_dialog_row, parent, false));
            case MODE_Z_ORDER:
                return new ZOrderViewHolder(inflater.inflate(R.layout.z_order_item, parent, false));
            default:
                // Bookmark rows reuse that same layout with their own holder.
                return new BookmarkHolder(SharedHolder.inflateWidgetItem(inflater, parent));
        }
    }

    @Override
    public void i(u1_2 holder, int position) {
        Object item = items.get(position);
        switch (mode) {
            case MODE_SHORTCUTS: {
                ShortcutItemHolder row = (ShortcutItemHolder) holder;
                ShortcutInfo info = (ShortcutInfo) item;
                bindGroup(row.rowBinding, info.name, info.icon);
                LinearLayout container = (LinearLayout) row.rowBinding.second;
                // Clears the cells of whatever package this holder showed before. Otherwise a
                // rebound holder would add new cells after the old ones.
                container.removeAllViews();
                for (int n = 0; n < info.entries.size(); n++) {
                    SidebarIcon icon = info.entries.get(n);
                    // A cell shows the subtitle when there is one, else the title, and gets n as
                    // its tag.
                    View cell = cell(container, icon.subtitle != null ? icon.subtitle : icon.title, n, row);
                    if (icon.icon != null) {
                        ((ImageView) cell.findViewById(R.id.shortcut_view_icon)).setImageDrawable(icon.icon);
                    }
                }
                return;
            }
            case MODE_WIDGETS: {
                WidgetSelectHolder row = (WidgetSelectHolder) holder;
                WidgetEntry entry = (WidgetEntry) item;
                bindGroup(row.rowBinding, entry.name, entry.icon);
                LinearLayout container = (LinearLayout) row.rowBinding.second;
                container.removeAllViews();
                for (int n = 0; n < entry.configs.size(); n++) {
                    WidgetConfig config = entry.configs.get(n);
                    // The preview wins over the icon. With neither, the cell keeps the image its
                    // layout gives it.
                    View cell = cell(container, config.label, n, row);
                    ImageView image = cell.findViewById(R.id.shortcut_view_icon);
                    if (config.preview != null) {
                        image.setImageBitmap(config.preview);
                    } else if (config.icon != null) {
                        image.setImageBitmap(config.icon);
                    }
                }
                return;
            }
            case MODE_BLACKLIST: {
                BlacklistRowHolder row = (BlacklistRowHolder) holder;
                SidebarIcon app = (SidebarIcon) item;
                // Uses the same subtitle-then-title rule as the shortcut cells.
                row.title.setText(app.subtitle != null ? app.subtitle : app.title);
                // A ready drawable is used first; otherwise AppIconLoader is asked to fill the
                // image from the package name.
                if (app.icon != null) {
                    row.icon.setImageDrawable(app.icon);
                } else if (app.packageName != null) {
                    AppIconLoader.loadIcon(row.icon.getContext(), app.packageName, row.icon);
                }
                // The checkbox is set from checkedPackages on every bind, so a reused row shows
                // this app's state, not the previous app's.
                row.checkBox.setChecked(((HashSet) checkedPackages).contains(app.packageName));
                return;
            }
            case MODE_Z_ORDER: {
                ZOrderViewHolder row = (ZOrderViewHolder) holder;
                String title;
                if (item instanceof OverlayConfig) {
                    OverlayConfig config = (OverlayConfig) item;
                    // A null or empty label falls back to OverlayNames.getOverlayName(config.type,
                    // false). A row that is not an OverlayConfig shows its String.valueOf text.
                    title = config.label != null && !config.label.isEmpty()
                            ? config.label : OverlayNames.getOverlayName(config.type, false);
                } else {
                    title = String.valueOf(item);
                }
                row.titleView.setText(title);
                // A new DragTouchListener, given this adapter and this holder, replaces the one
                // set by any earlier bind.
                row.handleView.setOnTouchListener(new DragTouchListener(this, row));
                return;
            }
            default: {
                BookmarkHolder row = (BookmarkHolder) holder;
                final Bookmark bookmark = (Bookmark) item;
                ((TextView) row.binding.fourth).setText(bookmark.title != null && !bookmark.title.isEmpty() ? bookmark.title : bookmark.url);
                AppCompatImageView icon = (AppCompatImageView) row.binding.third;
                // A null or zero-length favicon clears the image instead of being decoded.
                // Otherwise the bytes are decoded with BitmapFactory.
                if (bookmark.favicon != null && bookmark.favicon.length > 0) {
                    icon.setImageBitmap(BitmapFactory.decodeByteArray(bookmark.favicon, 0, bookmark.favicon.length));
                } else {
                    icon.setImageDrawable(null);
                }
                // Both listeners capture this bind's bookmark, and the next bind of the holder
                // replaces them.
                row.x.setOnClickListener(v -> openHandler.h(bookmark.url));
                row.x.setOnLongClickListener(v -> {
                    // Returning true marks the long click as handled, so Android does not also
                    // fire the click and open the bookmark being removed.
                    removeHandler.h(bookmark);
                    return true;
                });
                return;
            }
        }
    }

    /**
     * Fills the header of a shortcut or widget row: fourth gets the name and third the icon. A
     * null icon clears the image, so a rebound header shows no stale picture.
     */
    private static void bindGroup(SharedHolder binding, String name, android.graphics.Bitmap icon) {
        ((TextView) binding.fourth).setText(name);
        AppCompatImageView image = (AppCompatImageView) binding.third;
        if (icon != null) {
            image.setImageBitmap(icon);
        } else {
            image.setImageDrawable(null);
        }
    }

    /** One shortcut or widget of a row; its tag is its index, which the row's click reads. */
    private static View cell(LinearLayout container, String label, int index, View.OnClickListener listener) {
        View cell = LayoutInflater.from(container.getContext()).inflate(R.layout.shortcut_view, container, false);
        // A width of 0 with weight 1 splits the row equally: three cells each get a third of the
        // container's width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        cell.setLayoutParams(params);
        ((TextView) cell.findViewById(R.id.shortcut_view_label)).setText(label);
        // The tag is the index as a string; the third cell, for example, gets "2".
        cell.setTag(String.valueOf(index));
        // Every cell of a row gets the same listener, the row holder passed in.
        cell.setOnClickListener(listener);
        container.addView(cell);
        return cell;
    }

    /** A bookmark row: the favicon and the title. */
    public static final class BookmarkHolder extends u1_2 {
        public final SharedHolder binding;

        public BookmarkHolder(SharedHolder binding) {
            // The holder's root view is the layout's first view.
            super((View) binding.first);
            this.binding = binding;
        }
    }
}
