package storage;

import async.Resumable;
import flow.ListHost;
import fn.Func2;

/**
 * A store of data that can be watched (getData) and changed by a transform (update).
 */
public interface PersistentStore {
    ListHost getData();

    Object update(Func2 transform, Resumable continuation);
}
