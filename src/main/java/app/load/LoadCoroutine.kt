/*
 * Forwards the request to the source's fetcher and returns whatever fetchTopics yields.
 */
package app.load

import ads.topics.TopicsRequest

suspend fun loadCoroutine(source: BackgroundTaskCoroutine, loader: TopicsRequest): Any? {
    return source.fetcher.fetchTopics(loader)
}
