package storage;

import androidx.datastore.core.CorruptionException;

/**
 * Gives the data to use in place of a stored file that could not be read.
 */
public interface CorruptionRecovery {
    Object recover(CorruptionException exception);
}
