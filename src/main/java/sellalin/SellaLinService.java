/*
 * Binder interface marker whose descriptor is built the same way, replacing each '$' with a dot.
 */
package sellalin;

import android.os.IInterface;

public interface SellaLinService extends IInterface {
    public static final String DESCRIPTOR = "androidx$core$app$sellalin$ISellaLinBackportService".replace('$', '.');
}
