/*
 * Holds the suspension state for TopicsFetcher.fetchTopicsFrom: the step label, the last resumed
 * result and a saved fetcher. On resume it re-enters that method, passing itself.
 */
package ads.topics;

import continuations.Resumable;

import coroutines.SuspendStep;

public final class TopicsContinuation extends SuspendStep {
    public int label;
    public Object result;
    public TopicsFetcher topicsApi;

    public final TopicsFetcher owner;

    public TopicsContinuation(TopicsFetcher topicsFetcher, Resumable continuation) {
        super(continuation);
        this.owner = topicsFetcher;
    }

    @Override // coroutines.SuspendStep
    public final Object runStep(Object obj) {
        this.result = obj;
        // Sets the top bit while keeping the step number in the lower bits, so fetchTopicsFrom
        // receives a continuation already marked as resumed.
        this.label |= Integer.MIN_VALUE;
        return TopicsFetcher.fetchTopicsFrom(this.owner, null, this);
    }
}
