package storage;

import async.Resumable;
import flow.ListHost;

/**
 * A stored data file: flow gives its data as it changes; update applies a transform and stores
 * the result.
 */
public abstract class LoadSecondaryAppsCoroutine {
    public ListHost flow;

    public abstract Object update(Object transform, Resumable continuation);
}
