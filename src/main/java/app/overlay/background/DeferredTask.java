/*
 * Runs one of five deferred jobs picked by kind, with the three fields reused per job: loading a
 * url into a profile's browser overlay, replacing a saved tab session in the database, delivering
 * a result to a broadcaster's listener, fanning an event out to live subscriptions, or recording
 * fetched purchases. The first constructor takes any kind, while the second fixes kind 1 for a
 * BrowserView session save. The caller decides which thread run executes on; only the purchase job
 * hands part of its work to another thread, by posting a UI refresh through the stored activity.
 */
package app.overlay.background;

import android.app.Activity;

import app.analytics.Logger2;
import app.ads.OverlayController;
import app.App;
import app.format.StringFormatter;
import app.internal.Intrinsics;
import app.media.EventCallback;
import app.media.SubscriptionEntry;
import app.overlay.support.Prefs;
import app.billing.model.PurchasedProduct;
import app.results.ResultBroadcaster;
import app.ads.loader.SessionUrlDao;
import dao.TabSessionDao;
import overlay.ui2.StateRunnable;
import app.util.AppUtils;

import com.ixvinix.overlay.model.room.AppDatabase;
import com.ixvinix.overlay.model.room.AppDatabase_Impl;
import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.view.OverlayHolder;
import com.ixvinix.overlay.view.overlay.BrowserView;
import com.google.android.gms.internal.ads.fq;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DeferredTask implements Runnable {

    /**
     * Selects the job in run: 0 url load, 1 session save, 2 result delivery, 3 subscription
     * fan-out, and any other value the purchase update.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    /**
     * Holds a profile id for kind 0, the session id for kind 1, the first onResult argument for
     * kind 2, an event id or -1 for kind 3, and the product type for other kinds.
     */
    public final int position;

    public DeferredTask(Object payload, int position, Object owner, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.position = position;
        this.owner = owner;
    }

    /**
     * Builds the kind 1 job: tabs become the session stored under position, and the view is only
     * null-checked and used for the log tag.
     */
    public DeferredTask(int position, ArrayList tabs, BrowserView view) {
        this.kind = 1;
        this.position = position;
        this.payload = tabs;
        this.owner = view;
    }

    @Override
    public final void run() {
        Logger2 logger = Logger2.INSTANCE;
        Object owner = this.owner;
        int position = this.position;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                String batteryIntent = OverlayService.BATTERY_PERCENTAGE_INTENT;
                OverlayService overlayService = (OverlayService) payload;
                // A profile not shown yet has its overlays loaded before the holders are searched,
                // as for the timer's; a shown one is reused. Index follows the iterator, so
                // holders.get(index) is the holder just returned.
                if (!overlayService.hasOverlayForProfile(position)) {
                    overlayService.loadProfileOverlays(position, true);
                }
                ArrayList<OverlayHolder> holders = overlayService.overlayHolders;
                Iterator<OverlayHolder> iterator = holders.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    OverlayHolder next = iterator.next();
                    // Loads the url into the first browser overlay of the profile.
                    if (next.overlayData.profileId == position && next.overlayData.type == 11) {
                        BrowserView browserView = (BrowserView) holders.get(index).overlayView;
                        String url = (String) owner;
                        Intrinsics.checkNotNullParameter("url", url);
                        browserView.getController().loadUrl(url);
                        return;
                    }
                    index++;
                }
                // Reached when the profile has no type 11 holder; the url is then dropped without
                // any log.
                return;
            case 1:
                int defaultValue = BrowserView.defaultValue;
                ArrayList tabs = (ArrayList) payload;
                BrowserView sessionView = (BrowserView) owner;
                Intrinsics.checkNotNullParameter("this$0", sessionView);
                AppDatabase appDatabase = App.database;
                // The old session is deleted first and outside the transaction, so the insert
                // below replaces the session rather than appending to it; an empty tab list
                // therefore just clears it.
                appDatabase.sessionUrlDao().deleteSession(position);
                if (!tabs.isEmpty()) {
                    logger.info(AppUtils.getClassSimpleName(sessionView), "Inserting " + tabs.size() + " tabs as session");
                    SessionUrlDao sessionDao = appDatabase.sessionUrlDao();
                    AppDatabase_Impl database = sessionDao.database;
                    database.assertNotSuspending();
                    // All tabs go in one transaction: endTransaction in finally commits only if
                    // setTransactionSuccessful was reached, so a failing insert stores none of the
                    // new tabs.
                    database.beginTransaction();
                    try {
                        ((TabSessionDao) sessionDao.insertAdapter).insert(tabs);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                }
                return;
            case 2:
                ((ResultBroadcaster) payload).listener.onResult(position, (Serializable) owner);
                return;
            case 3:
                // A CopyOnWriteArraySet iterator walks a snapshot, so entries added or removed by
                // the callbacks do not change this pass.
                Iterator subscriptions = ((CopyOnWriteArraySet) payload).iterator();
                while (subscriptions.hasNext()) {
                    SubscriptionEntry subscriptionEntry = (SubscriptionEntry) subscriptions.next();
                    // Released entries get neither the event nor a callback.
                    if (!subscriptionEntry.released) {
                        // -1 means there is no event id to record; the entry is still marked
                        // pending and its listener is still invoked.
                        if (position != -1) {
                            subscriptionEntry.events.add(position);
                        }
                        subscriptionEntry.pending = true;
                        ((EventCallback) owner).invoke(subscriptionEntry.listener);
                    }
                }
                return;
            default:
                // The payload's i field holds the OverlayController; getClass only forces a null
                // check on it.
                OverlayController overlayController = (OverlayController) ((fq) payload).i;
                overlayController.getClass();
                StringFormatter.requireValid(position, "productType");
                ArrayList products = (ArrayList) owner;
                // Only product type 1 updates any state; other types pass the check and are
                // ignored.
                if (position == 1) {
                    OverlayController.purchases = products;
                    boolean empty = products.isEmpty();
                    boolean purchased = false;
                    if (!empty) {
                        ArrayList purchases = OverlayController.purchases;
                        Intrinsics.checkNotNull(purchases);
                        // Only the first product decides the flag: [overlays_pro, x] gives true,
                        // [x, overlays_pro] gives false, and an empty list gives false.
                        purchased = Intrinsics.areEqual(((PurchasedProduct) purchases.get(0)).productId, "overlays_pro");
                    }
                    // The same flag is written to prefs, announced to the UI with a
                    // StateRunnable(4) on the activity's UI thread, and mirrored in
                    // successfulPurchase.
                    Prefs.setProIapPurchased(purchased);
                    Activity activity = OverlayController.activity;
                    Intrinsics.checkNotNull(activity);
                    activity.runOnUiThread(new StateRunnable(4));
                    OverlayController.successfulPurchase = purchased;
                    logger.info(AppUtils.getClassSimpleName(overlayController), "PurchasedProductsFetched - " + purchased);
                }
                return;
        }
    }
}
