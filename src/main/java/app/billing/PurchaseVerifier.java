/*
 * Predicate used in two ways. Kind 0 is a string-membership test against a list. Any other kind is
 * a purchase-signature check that reads the purchase's a and b fields and the owner's b field. The
 * check calls c_2.u only when all three strings are non-empty, and it answers false with a log
 * line otherwise.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.fq;

import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;

/**
 * Kind 0 tests membership in the list held by {@link #target}; other kinds verify a purchase's
 * signature with the public key of the {@link fq} held by {@link #target}.
 */
public final class PurchaseVerifier implements Predicate {

    public final Object target;
    public final int kind;

    public PurchaseVerifier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            case 0:
                // A non-String argument throws ClassCastException.
                return ((List) this.target).contains((String) object);
            default:
                Purchase purchase = (Purchase) object;
                fq owner = (fq) this.target;
                // The three strings are checked in order: item JSON, key, signature. The first
                // empty one falls through to the warning below.
                String itemJson = purchase.a;
                if (!TextUtils.isEmpty(itemJson)) {
                    String base64Key = owner.b;
                    if (!TextUtils.isEmpty(base64Key)) {
                        String signature = purchase.b;
                        if (!TextUtils.isEmpty(signature)) {
                            try {
                                return c_2.u(c_2.h(base64Key), itemJson, signature);
                            } catch (IOException e) {
                                Log.e("IABUtil/Security", "Error generating PublicKey from encoded key: " + e.getMessage());
                                return false;
                            }
                        }
                    }
                }
                // Reached when any of the three strings is null or empty, since TextUtils.isEmpty
                // treats both alike.
                Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
                return false;
        }
    }
}
