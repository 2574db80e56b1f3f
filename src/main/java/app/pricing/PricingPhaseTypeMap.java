/*
 * Keeps a list of entries and answers which registered target types a source type can reach. One
 * constructor starts with an empty list; the other fills it with one PricingPhaseEntry per billing
 * pricing phase.
 */
package app.pricing;

import billing.PricingPhaseEntry;

import com.android.billingclient.api.ProductDetails$PricingPhase;

import java.util.ArrayList;
import java.util.Iterator;

import transcode.TranscoderEntry;

public final class PricingPhaseTypeMap {
    public final ArrayList entries;

    public PricingPhaseTypeMap(int kind) {
        switch (kind) {
            case 2:
                this.entries = new ArrayList();
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    // Returns targetType alone when sourceType is directly assignable to it,
    // otherwise every registered target type reachable from sourceType.
    public synchronized ArrayList findAssignableTypes(Class sourceType, Class targetType) {
        ArrayList result = new ArrayList();
        // Direct assignability short-circuits: for Integer to Number the result is just [Number],
        // and no entries are scanned.
        if (targetType.isAssignableFrom(sourceType)) {
            result.add(targetType);
            return result;
        }
        Iterator i = entries.iterator();
        while (i.hasNext()) {
            TranscoderEntry entry = (TranscoderEntry) i.next();
            // An entry matches when it accepts the source type and yields something assignable to
            // the target, and repeats are dropped; for Integer to CharSequence, entries Number to
            // String and Object to String add String once.
            if (entry.fromClass.isAssignableFrom(sourceType) && targetType.isAssignableFrom(entry.toClass) && !result.contains(entry.toClass)) {
                result.add(entry.toClass);
            }
        }
        return result;
    }

    public PricingPhaseTypeMap(ArrayList phases) {
        this.entries = new ArrayList();
        // A null phase list leaves the entries empty; otherwise exactly one entry is added per
        // phase.
        if (phases != null) {
            for (ProductDetails$PricingPhase phase : (ArrayList<ProductDetails$PricingPhase>) phases) {
                String phaseText = phase.a;
                this.entries.add(new PricingPhaseEntry());
            }
        }
    }
}
