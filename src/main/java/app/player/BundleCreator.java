package app.player;

import android.os.Bundle;

/**
 * Rebuilds a BundleValue from the Bundle it was saved to.
 */
public interface BundleCreator {

    BundleValue fromBundle(Bundle bundle);
}
