package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import app.billing.MultiListener;
import app.billing.PurchaseFlowTask;
import app.billing.PurchaseListener;
import app.billing.PurchaseVerifier;
import app.billing.SkuMatcher;
import app.billing.model.PurchasedProduct;
import app.overlay.background.DeferredTask;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The billing connector: connects the Play Billing client h, keeps the products j asked for as
 * entries d, verifies purchases with the public key b and reports to the controller i.
 * Built from a JSON string and a time, it instead holds app settings: i the JSON and a the time of
 * their last update.
 */
public final class fq {

    private static Handler mainHandler;

    public long a;
    public String b;
    public final CopyOnWriteArrayList d = new CopyOnWriteArrayList();
    public boolean f;
    public boolean g;
    public Object h;
    public Object i;
    public List j = new ArrayList();
    private Context context;

    public fq(Context context, String base64Key) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.b = base64Key;
    }

    public fq(String json, long lastUpdateMs) {
        this.i = json;
        this.a = lastUpdateMs;
    }

    /** The main thread's handler, where every report to the controller is posted. */
    public static Handler d() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** The client could not be set up. */
    public static void a(fq owner) {
        owner.g = false;
        d().post(new PurchaseFlowTask(owner, 1));
    }

    /** Connects the client and asks for the details of every product in j. */
    public void c() {
        if (h == null) {
            h = new BillingClient(context, new PurchaseListener(this, 0));
        }
        ArrayList products = new ArrayList();
        for (Object id : j) {
            products.add(new QueryProductDetailsParams.Product((String) id, "inapp"));
        }
        ((BillingClient) h).startConnection(new MultiListener(this, products, new ArrayList()));
    }

    /**
     * Whether the product is known and the client ready to sell it; otherwise the controller is
     * told why not.
     */
    public boolean b(String productId) {
        if (!g || h == null) {
            d().post(new PurchaseFlowTask(this, 5));
            return false;
        }
        if (d.stream().noneMatch(new SkuMatcher(productId, 0))) {
            d().post(new PurchaseFlowTask(this, 0));
            return false;
        }
        return true;
    }

    /** Asks the client which purchases of the type are owned. */
    public void e(String productType) {
        if (h == null) {
            return;
        }
        ((BillingClient) h).queryPurchasesAsync(productType,
                new PurchaseListener(this, "subs".equals(productType) ? 2 : 1));
    }

    /**
     * Keeps the purchases whose signature checks against b. A query (1 in-app, 2 subscriptions)
     * hands the list to the controller; a finished purchase flow (3) reports success, or a
     * pending purchase.
     */
    public void g(int productType, List purchases, boolean fromQuery) {
        ArrayList verified = new ArrayList();
        boolean pending = false;
        PurchaseVerifier verifier = new PurchaseVerifier(this, 1);
        for (Object o : purchases) {
            Purchase purchase = (Purchase) o;
            JSONObject json;
            try {
                json = new JSONObject(purchase.a);
            } catch (JSONException | NullPointerException e) {
                continue;
            }
            if (json.optInt("purchaseState", 1) == 2) {
                pending = true;
                continue;
            }
            if (verifier.test(purchase)) {
                verified.add(new PurchasedProduct(json.optString("productId")));
            }
        }
        if (fromQuery) {
            d().post(new DeferredTask(this, productType, verified, 4));
        } else if (!verified.isEmpty()) {
            d().post(new PurchaseFlowTask(this, verified));
        } else if (pending) {
            d().post(new PurchaseFlowTask(this, 3));
        }
    }
}
