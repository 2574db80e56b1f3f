/*
 * Pushes each emitted list into one of two overlay views, chosen by kind: 0 treats the view as a
 * ClipboardView, and any other value treats it as a TallyCounterView. Each branch copies the list
 * into the view. It then either passes the copy to the existing adapter through a coroutine
 * launched on the main dispatcher, or builds a new OverlayListAdapter from the stored items, gives
 * it the view's text size and color, and attaches it to the RecyclerView. Both branches end with
 * updateEmptyState, and the tally branch skips updates whose size is unchanged while no tally
 * cache is set.
 */
package app.overlay.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AppListRefreshCoroutine;
import app.adapters.OverlayListAdapter;
import app.adapters.TriggerRefreshCoroutine;
import app.analytics.Logger2;
import app.util.AppUtils;

import com.ixvinix.overlay.view.overlay.BaseMenuView;
import com.ixvinix.overlay.view.overlay.ClipboardView;
import com.ixvinix.overlay.view.overlay.TallyCounterView;
import com.bumptech.glide.f_2;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;
import coroutines.DispatcherDefaults;
import databinding.ClipboardBinding;
import dispatch.MainDispatcher;
import runtime.NullChecks;
import scheduling.DefaultDispatcher;
import app.view.binding.TallyCounterViewBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ViewListObserver implements Observer {
    /**
     * Must match the concrete type of view, because onChanged casts view according to this value
     * and the cast throws ClassCastException on a mismatch.
     */
    public final int kind;
    public final BaseMenuView view;

    public ViewListObserver(BaseMenuView baseMenuView, int kind) {
        this.kind = kind;
        this.view = baseMenuView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CoroutineDispatchers coroutineDispatchers = CoroutineDispatchers.INSTANCE;
        BaseMenuView baseMenuView = this.view;
        switch (this.kind) {
            case 0:
                ClipboardView clipboardView = (ClipboardView) baseMenuView;
                int defaultValue = ClipboardView.DEFAULT_VALUE;
                NullChecks.checkParameterNotNull("this$0", clipboardView);
                // Taken when f_2.Q returns false for the emitted list; only this path can build a
                // new adapter, while the else path just refreshes an existing one.
                if (!f_2.Q((List) obj)) {
                    // The emitted list is copied, so later changes to it reach neither the view's
                    // items nor the adapter.
                    ArrayList arrayList = new ArrayList<>((Collection) obj);
                    clipboardView.setItems(arrayList);
                    OverlayListAdapter overlayListAdapter = clipboardView.getAdapter();
                    if (overlayListAdapter != null) {
                        DefaultDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
                        // Hands the copy to the existing adapter through AppListRefreshCoroutine
                        // on MainDispatcher.dispatcher, and then scrolls the RecyclerView back to
                        // its first position.
                        CoroutineLauncher.launch(coroutineDispatchers, MainDispatcher.dispatcher, new AppListRefreshCoroutine(overlayListAdapter, arrayList, null), 2);
                        ClipboardBinding binding = clipboardView.binding;
                        if (binding == null) {
                            // A null binding ends the handler with an exception; the explicit
                            // throw null keeps control from reaching the dereference below.
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((RecyclerView) binding.recyclerView).smoothScrollToPosition(0);
                    } else {
                        Context context = clipboardView.getContext();
                        NullChecks.checkExpressionNotNull("getContext(...)", context);
                        ArrayList arrayList2 = clipboardView.getItems();
                        if (arrayList2 == null) {
                            NullChecks.throwUninitialized("clipboardData");
                            throw null;
                        }
                        // No adapter exists yet, so one is built from a fresh copy of getItems,
                        // which was just set from the emitted list, with the view passed as its
                        // third argument.
                        OverlayListAdapter overlayListAdapter2 = new OverlayListAdapter(context, new ArrayList(arrayList2), clipboardView);
                        clipboardView.setAdapter(overlayListAdapter2);
                        // Text size goes into tempItems and text color into popupMenu, both set
                        // before the RecyclerView receives the adapter.
                        overlayListAdapter2.tempItems = clipboardView.getTextSize();
                        overlayListAdapter2.popupMenu = clipboardView.getTextColor();
                        ClipboardBinding binding2 = clipboardView.binding;
                        if (binding2 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((RecyclerView) binding2.recyclerView).setAdapter(overlayListAdapter2);
                    }
                    // Runs after either adapter path, so the empty-state display reflects the
                    // items just stored.
                    clipboardView.updateEmptyState();
                } else {
                    ArrayList arrayList3 = new ArrayList<>((Collection) obj);
                    clipboardView.setItems(arrayList3);
                    OverlayListAdapter overlayListAdapter3 = clipboardView.getAdapter();
                    if (overlayListAdapter3 != null) {
                        DefaultDispatcher defaultDispatcher2 = DispatcherDefaults.DEFAULT;
                        CoroutineLauncher.launch(coroutineDispatchers, MainDispatcher.dispatcher, new AppListRefreshCoroutine(overlayListAdapter3, arrayList3, null), 2);
                    }
                    clipboardView.updateEmptyState();
                }
                return;
            default:
                TallyCounterView tallyCounterView = (TallyCounterView) baseMenuView;
                int initialCount = TallyCounterView.INITIAL_COUNT;
                NullChecks.checkParameterNotNull("this$0", tallyCounterView);
                Logger2 logger2 = Logger2.INSTANCE;
                if (!f_2.Q((List) obj)) {
                    ArrayList arrayList4 = tallyCounterView.getTallies();
                    // Returns early when tallies already exist, the new list has the same size and
                    // getTallyCache is null; for example, three tallies replaced by three others
                    // are logged and dropped.
                    if (arrayList4 != null && ((List) obj).size() == arrayList4.size() && tallyCounterView.getTallyCache() == null) {
                        logger2.info(AppUtils.getClassSimpleName(tallyCounterView), "Not updating counters");
                        return;
                    }
                    logger2.info(AppUtils.getClassSimpleName(tallyCounterView), "Updating counters");
                    // Setting the cache to null means a later emission of the same size will hit
                    // the early return above.
                    tallyCounterView.setTallyCache(null);
                    ArrayList arrayList5 = new ArrayList<>((Collection) obj);
                    tallyCounterView.setTallies(arrayList5);
                    OverlayListAdapter overlayListAdapter4 = tallyCounterView.getTallyAdapter();
                    if (overlayListAdapter4 != null) {
                        DefaultDispatcher defaultDispatcher3 = DispatcherDefaults.DEFAULT;
                        // Uses TriggerRefreshCoroutine, and unlike the clipboard branch, no scroll
                        // follows the refresh.
                        CoroutineLauncher.launch(coroutineDispatchers, MainDispatcher.dispatcher, new TriggerRefreshCoroutine(overlayListAdapter4, arrayList5, null), 2);
                    } else {
                        Context context2 = tallyCounterView.getContext();
                        NullChecks.checkExpressionNotNull("getContext(...)", context2);
                        ArrayList arrayList6 = tallyCounterView.getTallies();
                        if (arrayList6 == null) {
                            NullChecks.throwUninitialized("counters");
                            throw null;
                        }
                        // Built from a copy of getTallies, which now holds the emitted list; the
                        // receiving RecyclerView is the binding's emptyContainer field.
                        OverlayListAdapter overlayListAdapter5 = new OverlayListAdapter(context2, new ArrayList(arrayList6), tallyCounterView);
                        tallyCounterView.setTallyAdapter(overlayListAdapter5);
                        overlayListAdapter5.popupMenu = tallyCounterView.getTextColor();
                        overlayListAdapter5.tempItems = tallyCounterView.getTextSize();
                        TallyCounterViewBinding overlayViewBindings = tallyCounterView.viewBinding;
                        if (overlayViewBindings == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((RecyclerView) overlayViewBindings.emptyContainer).setAdapter(overlayListAdapter5);
                    }
                    tallyCounterView.updateEmptyState();
                } else {
                    // This path skips both the size check and the cache reset and replaces the
                    // tallies every time.
                    ArrayList arrayList7 = new ArrayList<>((Collection) obj);
                    tallyCounterView.setTallies(arrayList7);
                    OverlayListAdapter overlayListAdapter6 = tallyCounterView.getTallyAdapter();
                    if (overlayListAdapter6 != null) {
                        DefaultDispatcher defaultDispatcher4 = DispatcherDefaults.DEFAULT;
                        CoroutineLauncher.launch(coroutineDispatchers, MainDispatcher.dispatcher, new TriggerRefreshCoroutine(overlayListAdapter6, arrayList7, null), 2);
                    }
                    tallyCounterView.updateEmptyState();
                }
                return;
        }
    }
}
