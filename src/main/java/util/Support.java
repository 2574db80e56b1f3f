package util;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.player.BundleCreator;

/**
 * Argument and state checks, and lists rebuilt from saved bundles.
 */
public final class Support {
    private Support() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Each bundle rebuilt by the creator, in order; defaultValue when there is no list. */
    public static List fromBundleList(BundleCreator creator, List<Bundle> bundles, List defaultValue) {
        if (bundles == null) {
            return defaultValue;
        }
        ArrayList result = new ArrayList(bundles.size());
        for (Bundle bundle : bundles) {
            result.add(creator.fromBundle(bundle));
        }
        return result;
    }
}
