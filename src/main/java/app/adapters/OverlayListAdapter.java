/*
 * Adapter behind five different lists, with the kind fixed per instance by the viewType each
 * constructor sets: 0 app rows of SidebarIcon, 1 Clipboard records, 2 OverlayAppSettings for an
 * AppsTabFragment, 3 Media playlist entries and 4 Tally counters. j inflates the row layout and
 * holder for that kind, e returns the item count and i binds one item. For every kind except 2, i
 * reads the shared popupMenu and tempItems fields as an optional text color and text size. For
 * kind 2, showOverflowMenu builds a per-item action popup, and moveItem reorders items, renumbers
 * their positions and hands off to the AppsTabFragment.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.u1_2;
import androidx.recyclerview.widget.v0_2;

import collections.ListUtils;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;

import coroutines.BuildersKt;
import coroutines.CoroutineDispatchers;
import coroutines.Dispatchers;

import dispatch.MainDispatcher;

import app.settings2.AppsTabFragment;
import app.settings2.BackgroundTaskRunner;

import core.AppContext;

import app.overlay.ui.IconBinder;

import intrinsics.Intrinsics;

import app.overlay.listeners.ItemMenuHandler;

import app.icons.AppIconLoader;

import app.analytics.Logger2;

import app.overlay.menu.MenuItem2;

import app.overlay.model.OverlayAppSettings;
import app.overlay.model.SidebarIcon;

import app.ads.loader.ActionMenuPopup;

import app.storage.records.Clipboard;
import app.storage.records.Media;
import app.storage.records.Tally;

import scheduling.CoroutineContext;

import app.overlay.support.OverlayNames;
import app.overlay.support.Prefs;

import text.StringUtils;

import touch.ItemTouchAdapter;

import app.util.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class OverlayListAdapter extends u0_2 implements ItemTouchAdapter {
    /**
     * Typed Object because its class differs by kind: AppsListOwner, ClipboardListener,
     * AppsTabFragment, PlaylistListener or TallyCounterHost. Holders and moveItem cast it back, so
     * the constructor used decides which casts succeed.
     */
    public final Object listener;
    /**
     * Holds a different record class per kind and is read with unchecked casts in i and
     * showOverflowMenu, so every element must match the viewType; moveItem swaps this same list in
     * place.
     */
    public ArrayList items;
    // Popup menu for the apps list; text color for the other list types
    public Object popupMenu;
    // Text size for the other list types; a list for the apps list
    public Serializable tempItems;
    /**
     * Set once per constructor and switched on in e, i and j; any value outside 0 to 3 takes the
     * default tally branch, which is how kind 4 is served.
     */
    public final int viewType;
    /**
     * Cast to FragmentActivity in showOverflowMenu and in j for kind 2, so those paths need an
     * activity context.
     */
    public final Context context;

    /**
     * Kind 0 constructor; unlike the others it null-checks items as well as the listener. It
     * leaves popupMenu and tempItems null, so rows keep their layout's color and size until those
     * fields are set.
     */
    public OverlayListAdapter(Context context, ArrayList items, AppsListOwner listener) {
        this.viewType = 0;
        Intrinsics.checkNotNullParameter("data", items);
        Intrinsics.checkNotNullParameter("appClickListener", listener);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void reloadApps() {
        OverlaysApp app = OverlaysApp.instance;
        // Only broadcasts the query-apps action to this app; the list and its rows are not touched
        // here.
        AppUtils.sendBroadcastToSelf(AppContext.getAppContext(), new Intent("com.ixvinix.overylay.config.Consts.QUERY_APPS_INTENT"));
    }

    @Override
    public void showOverflowMenu(u1_2 view, int i) {
        // The first-long-press broadcast goes out only while the shown-apps tooltip preference is
        // false, and the menu code below runs regardless of that preference.
        boolean showApp = Prefs.getShownAppsTooltip();
        FragmentActivity activity = (FragmentActivity) this.context;
        if (!showApp) {
            AppUtils.sendBroadcastToSelf(activity, new Intent("com.ixvinix.overlay.activity.MainActivity.ACTION_FIRST_LONG_PRESS"));
        }
        // Nothing further happens when the holder or its x view is null, since x is the anchor the
        // popup is shown at.
        if (view != null) {
            View x = view.x;
            if (x != null) {
                // Items are read as OverlayAppSettings, so this menu only fits the kind 2 list.
                Object app = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue("get(...)", app);
                OverlayAppSettings app2 = (OverlayAppSettings) app;
                Intrinsics.checkNotNullParameter("context", activity);
                ArrayList items = new ArrayList();
                String setIcon = activity.getString(R.string.actions_edit);
                Intrinsics.checkNotNullExpressionValue("getString(...)", setIcon);
                items.add(new MenuItem2(R.id.menu_actions_set_icon, R.drawable.ic_edit, setIcon, null));
                String settings;
                // Event type 114 relabels the settings entry with the application name string; its
                // id and icon stay the same.
                int eventType = app2.eventType;
                if (eventType == 114) {
                    settings = activity.getString(R.string.application_name);
                } else {
                    settings = activity.getString(R.string.menu_settings);
                }
                Intrinsics.checkNotNull(settings);
                items.add(new MenuItem2(R.id.menu_actions_settings, R.drawable.overlay_btn_settings, settings, null));
                String blacklist = activity.getString(R.string.menu_blacklist);
                Intrinsics.checkNotNullExpressionValue("getString(...)", blacklist);
                items.add(new MenuItem2(R.id.menu_actions_blacklist, R.drawable.ic_blacklist, blacklist, null));
                String delete = activity.getString(R.string.actions_delete);
                Intrinsics.checkNotNullExpressionValue("getString(...)", delete);
                items.add(new MenuItem2(R.id.menu_actions_delete, R.drawable.ic_delete, delete, null));
                // The four entries are copied so that the removals below act on a separate list.
                ArrayList mutableItems = new ArrayList(items);
                // A non-custom item with eventType 29 passes the first test and loses the entries
                // matched by MenuActionPredicate(0) and then (1). Types 7 and 8 skip that block
                // and lose the entries matched by (2). Types 0 and 114, and any custom app whose
                // type is not 7 or 8, keep all four entries.
                if (!app2.customApp) {
                    int eventType2 = app2.eventType;
                    if (eventType2 != 0 && eventType2 != 114 && eventType2 != 7 && eventType2 != 8) {
                        ListUtils.removeAll(mutableItems, new MenuActionPredicate(0));
                        if (app2.eventType == 29) {
                            ListUtils.removeAll(mutableItems, new MenuActionPredicate(1));
                        }
                    }
                }
                int eventType2 = app2.eventType;
                if (eventType2 == 8 || eventType2 == 7) {
                    ListUtils.removeAll(mutableItems, new MenuActionPredicate(2));
                }
                // Clicks go to ItemMenuHandler with mode 3, this adapter and the item. The popup
                // is kept in popupMenu so that moveItem can dismiss it when items move.
                ItemMenuHandler clickListener = new ItemMenuHandler(3, this, app2);
                ActionMenuPopup popupMenu2 = new ActionMenuPopup(activity, mutableItems, clickListener);
                this.popupMenu = popupMenu2;
                popupMenu2.showAt(x, false);
                return;
            }
        }
    }

    @Override
    public void onItemDismiss(int i) {
    }

    @Override
    public boolean moveItem(int i, int i2) {
        // An open overflow popup is dismissed before any reordering; the cast expects popupMenu to
        // hold the ActionMenuPopup that showOverflowMenu stores for kind 2.
        ActionMenuPopup actionMenuPopup = (ActionMenuPopup) this.popupMenu;
        if (actionMenuPopup != null) {
            if (actionMenuPopup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("popup");
                throw null;
            }
            ((PopupWindow) actionMenuPopup.popupWindow).dismiss();
        }
        Collection collection = this.items;
        // A null or empty list returns false without moving anything; indexes outside the list
        // make Collections.swap throw IndexOutOfBoundsException.
        if (collection != null && !collection.isEmpty()) {
            Collections.swap(this.items, i, i2);
            v0_2 smoothScroller = this.a_3;
            smoothScroller.c(i, i2);
            if (i == 0 || i2 == 0) {
                smoothScroller.d(i, 1, Boolean.FALSE);
                smoothScroller.d(i2, 1, Boolean.FALSE);
            }
            // Every floatingAppPosition is rewritten to its new index, not just the two swapped
            // ones; swapping 0 and 2 in [A, B, C] gives C=0, B=1, A=2.
            int i3 = 0;
            int size = this.items.size();
            for (; i3 < size; i3++) {
                ((OverlayAppSettings) this.items.get(i3)).floatingAppPosition = i3;
            }
            // The listener must be the AppsTabFragment from the kind 2 constructor.
            // BackgroundTaskRunner is launched for it on MainDispatcher.dispatcher only after the
            // positions are set, and true is returned without waiting for it.
            AppsTabFragment appsTabFragment = (AppsTabFragment) this.listener;
            appsTabFragment.getClass();
            CoroutineContext defaultDispatcher = Dispatchers.DEFAULT;
            BuildersKt.launch(CoroutineDispatchers.INSTANCE, MainDispatcher.dispatcher, new BackgroundTaskRunner(appsTabFragment, null), 2);
            return true;
        }
        return false;
    }

    /**
     * Every kind reports items.size(); a null items list throws NullPointerException here.
     */
    @Override
    public final int e() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Binds position i by the adapter's kind, not by a per-row type, so the holder passed in must
     * be the class j made for the same kind. Color and size are read from the holder's own adapter
     * field, and i is reused for the color once the item has been fetched.
     */
    @Override
    public final void i(u1_2 view, int i) {
        TextView title;
        switch (this.viewType) {
            case 0: {
                AppViewHolder viewHolder = (AppViewHolder) view;
                Object clipboard = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue("get(...)", clipboard);
                SidebarIcon appsView = (SidebarIcon) clipboard;
                title = viewHolder.title;
                title.setText(appsView.subtitle);
                AppCompatImageView icon = viewHolder.icon;
                Context context = icon.getContext();
                Intrinsics.checkNotNullExpressionValue("getContext(...)", context);
                // The icon is loaded by package name into the row's image view, using that view's
                // context.
                AppIconLoader.loadIcon(context, appsView.packageName, icon);
                OverlayListAdapter ownership = viewHolder.adapter;
                // When popupMenu holds an Integer, that color goes to both the title and the menu
                // button; when tempItems holds an Integer, it sets the title size.
                Number clipboardManager = (Integer) ownership.popupMenu;
                if (clipboardManager != null) {
                    i = clipboardManager.intValue();
                    title.setTextColor(i);
                    AppUtils.tintImageViewWithColor(viewHolder.menuButton, i);
                }
                Number clipboardTextView = (Integer) ownership.tempItems;
                if (clipboardTextView != null) {
                    title.setTextSize(clipboardTextView.intValue());
                    return;
                }
                return;
            }
            case 1: {
                ClipboardItemHolder clipboardItemHolder = (ClipboardItemHolder) view;
                Object mediaData = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue("get(...)", mediaData);
                Clipboard clipItem = (Clipboard) mediaData;
                // The clipboard record is kept on the holder; only the text color and size are
                // themed for this kind, and no icon is tinted.
                clipboardItemHolder.clipItem = clipItem;
                title = clipboardItemHolder.textView;
                title.setText(clipItem.text);
                OverlayListAdapter ownership = clipboardItemHolder.adapter;
                Number clipboardManager = (Integer) ownership.popupMenu;
                if (clipboardManager != null) {
                    title.setTextColor(clipboardManager.intValue());
                }
                Number clipboardTextView = (Integer) ownership.tempItems;
                if (clipboardTextView != null) {
                    title.setTextSize(clipboardTextView.intValue());
                    return;
                }
                return;
            }
            case 2: {
                ProItemViewHolder proItemViewHolder = (ProItemViewHolder) view;
                Object blacklist = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue("get(...)", blacklist);
                OverlayAppSettings appSettings = (OverlayAppSettings) blacklist;
                Logger2 Companion = Logger2.INSTANCE;
                String classSimpleName = AppUtils.getClassSimpleName(proItemViewHolder);
                // Logs the internal overlay name on every bind, then sets the display title and
                // icon; this kind applies no theme color or size.
                String internalName = OverlayNames.getOverlayName(appSettings.eventType, true);
                Companion.info(classSimpleName, "Handling ".concat(internalName));
                String stringResource = OverlayNames.getDisplayTitle(appSettings);
                proItemViewHolder.title.setText(stringResource);
                IconBinder.bindIcon(appSettings, proItemViewHolder.icon, false);
                int i2 = 0;
                // The pro badge is VISIBLE (0) only when isMediaOverlay is true for the event
                // type, and GONE (8) otherwise.
                if (!OverlayNames.isMediaOverlay(appSettings.eventType)) {
                    i2 = 8;
                }
                proItemViewHolder.proBadge.setVisibility(i2);
                return;
            }
            case 3: {
                PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) view;
                Object pin = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue("get(...)", pin);
                Media media = (Media) pin;
                String text = media.path;
                TextView path = playlistViewHolder.pathView;
                playlistViewHolder.media = media;
                title = playlistViewHolder.titleView;
                title.setText(media.title);
                // The path is shown with the external storage directory text replaced by an empty
                // string and then trimmed, so a path under that directory shows only its
                // remainder. If that lookup or edit throws, the full path is shown instead.
                try {
                    String clipboardManager = Environment.getExternalStorageDirectory().toString();
                    Intrinsics.checkNotNullExpressionValue("toString(...)", clipboardManager);
                    path.setText(StringUtils.trim(StringUtils.replace(text, clipboardManager, "")));
                } catch (Exception e) {
                    path.setText(text);
                }
                OverlayListAdapter ownership = playlistViewHolder.adapter;
                Number clipboardManager = (Integer) ownership.popupMenu;
                // The theme color goes to the title, the path and the delete icon alike.
                if (clipboardManager != null) {
                    i = clipboardManager.intValue();
                    title.setTextColor(i);
                    path.setTextColor(i);
                    AppCompatImageView deleteButton = playlistViewHolder.deleteButton;
                    AppUtils.tintImageViewWithColor(deleteButton, i);
                }
                Number clipboardTextView = (Integer) ownership.tempItems;
                if (clipboardTextView != null) {
                    i = clipboardTextView.intValue();
                    title.setTextSize(i);
                    // The path uses the size divided by 1.6, so 16 gives 10.0 and the path stays
                    // smaller than the title.
                    path.setTextSize((float) (i / 1.6));
                    return;
                }
                return;
            }
            default: {
                TallyViewHolder tallyViewHolder = (TallyViewHolder) view;
                Object clipboardLabel = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue("get(...)", clipboardLabel);
                Tally clipboard2 = (Tally) clipboardLabel;
                tallyViewHolder.counter = clipboard2;
                title = tallyViewHolder.title;
                title.setText(clipboard2.name);
                TextView count = tallyViewHolder.count;
                // The count shows the Tally's lastSeen value as decimal text.
                count.setText(String.valueOf(clipboard2.lastSeen));
                OverlayListAdapter ownership = tallyViewHolder.owner;
                Number clipboardManager = (Integer) ownership.popupMenu;
                // The color goes to the title, the count and both the plus and minus icons; the
                // size goes to the title and count only.
                if (clipboardManager != null) {
                    i = clipboardManager.intValue();
                    title.setTextColor(i);
                    count.setTextColor(i);
                    AppCompatImageView plusButton = tallyViewHolder.plusButton;
                    AppUtils.tintImageViewWithColor(plusButton, i);
                    AppCompatImageView minusButton = tallyViewHolder.minusButton;
                    AppUtils.tintImageViewWithColor(minusButton, i);
                }
                Number clipboardTextView = (Integer) ownership.tempItems;
                if (clipboardTextView != null) {
                    float textSize = clipboardTextView.intValue();
                    title.setTextSize(textSize);
                    count.setTextSize(textSize);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Ignores its int argument: every row of one adapter gets the same layout and holder class,
     * chosen by viewType and inflated against the parent without attaching it.
     */
    @Override
    public final u1_2 j(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter("parent", viewGroup);
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.apps_list_row_item, viewGroup, false);
                Intrinsics.checkNotNull(inflate);
                return new AppViewHolder(this, inflate);
            }
            case 1: {
                Intrinsics.checkNotNullParameter("parent", viewGroup);
                View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.clipboard_row_item, viewGroup, false);
                Intrinsics.checkNotNull(inflate2);
                return new ClipboardItemHolder(this, inflate2);
            }
            case 2: {
                Intrinsics.checkNotNullParameter("parent", viewGroup);
                // Kind 2 inflates through the context cast to FragmentActivity.
                View inflate3 = LayoutInflater.from((FragmentActivity) this.context).inflate(R.layout.app_list_item, viewGroup, false);
                Intrinsics.checkNotNull(inflate3);
                return new ProItemViewHolder(this, inflate3);
            }
            case 3: {
                Intrinsics.checkNotNullParameter("parent", viewGroup);
                View inflate4 = LayoutInflater.from(this.context).inflate(R.layout.playlist_row_item, viewGroup, false);
                Intrinsics.checkNotNull(inflate4);
                return new PlaylistViewHolder(this, inflate4);
            }
            default: {
                Intrinsics.checkNotNullParameter("parent", viewGroup);
                View inflate5 = LayoutInflater.from(this.context).inflate(R.layout.tally_row_item, viewGroup, false);
                Intrinsics.checkNotNull(inflate5);
                return new TallyViewHolder(this, inflate5);
            }
        }
    }

    /**
     * Returns at once. The new list goes to a ListRefreshCoroutine launched on
     * MainDispatcher.dispatcher, and this method itself does not reassign items.
     */
    public void replaceData(ArrayList newData) {
        Intrinsics.checkNotNullParameter("newData", newData);
        CoroutineContext defaultDispatcher = Dispatchers.DEFAULT;
        BuildersKt.launch(CoroutineDispatchers.INSTANCE, MainDispatcher.dispatcher, new ListRefreshCoroutine(this, newData, null), 2);
    }

    /** Shows the current items again, after the lists were replaced. */
    public final void updateItems() {
        notifyDataSetChanged();
    }

    /**
     * Kind 1 constructor; the list is not null-checked, so a null list fails later in e or i.
     */
    public OverlayListAdapter(Context context, ArrayList arrayList, ClipboardListener recyclerItemClickListener) {
        this.viewType = 1;
        Intrinsics.checkNotNullParameter("listener", recyclerItemClickListener);
        this.context = context;
        this.items = arrayList;
        this.listener = recyclerItemClickListener;
    }

    /**
     * Kind 4 has no case of its own and is served by each default branch, giving tally_row_item
     * rows bound from Tally records.
     */
    public OverlayListAdapter(Context context, ArrayList arrayList, TallyCounterHost tallyCounterHost) {
        this.viewType = 4;
        Intrinsics.checkNotNullParameter("listener", tallyCounterHost);
        this.context = context;
        this.items = arrayList;
        this.listener = tallyCounterHost;
    }

    /**
     * Kind 3 constructor for Media rows; their holder routes clicks back through this listener as
     * a PlaylistListener.
     */
    public OverlayListAdapter(Context context, ArrayList arrayList, PlaylistListener playlistListener) {
        this.viewType = 3;
        Intrinsics.checkNotNullParameter("listener", playlistListener);
        this.context = context;
        this.items = arrayList;
        this.listener = playlistListener;
    }

    /**
     * Kind 2 constructor. It alone gives tempItems an ArrayList, while popupMenu stays null until
     * showOverflowMenu stores an ActionMenuPopup.
     */
    public OverlayListAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, AppsTabFragment appsTabFragment) {
        this.viewType = 2;
        Intrinsics.checkNotNullParameter("appsList", arrayList);
        this.context = fragmentActivity;
        this.items = arrayList;
        this.listener = appsTabFragment;
        this.tempItems = new ArrayList();
    }
}
