package app.tracking;

import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * An invalidation tracker observer of some tables, told which of them changed.
 */
public abstract class TableObserver extends InvalidationTracker.Observer {

    public TableObserver(String[] tables) {
        super(tables);
    }

    public abstract void onTablesInvalidated(Set tables);

    @Override
    public void onInvalidated(Set<String> tables) {
        onTablesInvalidated(tables);
    }
}
