package app.sqlite;

import java.io.Closeable;

/**
 * Provides access to a single database.
 */
public interface DatabaseConnection extends Closeable {

    /** Sets whether write ahead logging is enabled on the database.*/
    void setWriteAheadLoggingEnabled(boolean enabled);

    /** Opens or returns the database. */
    n2.c_2 getConnection();

}
