package migration;

/**
 * A data migration step: given a collector, it registers the jobs that update the data.
 */
public interface DataUpdater {

    void update(ListCollector collector);
}
