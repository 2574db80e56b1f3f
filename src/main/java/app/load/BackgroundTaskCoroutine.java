package app.load;

import ads.topics.TopicsFetcher;

/**
 * The source loadCoroutine asks: it holds the topics fetcher whose result is passed on.
 */
public final class BackgroundTaskCoroutine {

    public final TopicsFetcher fetcher;

    public BackgroundTaskCoroutine(TopicsFetcher fetcher) {
        this.fetcher = fetcher;
    }
}
