package app.sqlite;

import app.ads.AppLauncher;

/**
 * Creates a {@link DatabaseConnection}.
 */
public interface DatabaseFactory {

    /**
     * The result is Closeable, so the caller must close it.
     */
    DatabaseConnection create(AppLauncher context);

}
