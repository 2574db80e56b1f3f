package startup;

import com.ixvinix.overlay.R;

/**
 * The resources the startup initializer reads: the metadata value that marks an initializer in the
 * manifest.
 */
public final class StartupResources {

    public static final int androidx_startup = R.string.androidx_startup;

    private StartupResources() {
    }
}
