package helpers;

import android.content.Context;

/**
 * Stand-in for Firebase's app initialization (FirebaseApp.initializeApp), which no registry serves: the
 * Firebase stand-ins need no setup, so nothing is initialized.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(Context context) {
    }
}
