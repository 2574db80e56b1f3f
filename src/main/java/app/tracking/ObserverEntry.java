package app.tracking;

import java.util.HashSet;
import java.util.Set;

/**
 * One registered observer with the tables it watches.
 */
public final class ObserverEntry {
    public final TableObserver observer;
    public final String[] tableNames;

    public ObserverEntry(TableObserver observer, String[] tableNames) {
        this.observer = observer;
        this.tableNames = tableNames;
    }

    /** Tells the observer about those of the given tables it watches, if any (names match in any case). */
    public void notifyByTableNames(String[] tables) {
        Set<String> invalidated = new HashSet<>();
        for (String table : tables) {
            for (String watched : tableNames) {
                if (watched.equalsIgnoreCase(table)) {
                    invalidated.add(watched);
                }
            }
        }
        if (!invalidated.isEmpty()) {
            observer.onTablesInvalidated(invalidated);
        }
    }
}
