package migration;

import java.util.List;

/**
 * Collects the jobs that data migrations register, in order, for the data held in list.
 */
public final class ListCollector {
    public final List list;
    public final List jobs;
    public final Object continuation;

    public ListCollector(List list, List jobs, Object continuation) {
        this.list = list;
        this.jobs = jobs;
        this.continuation = continuation;
    }
}
