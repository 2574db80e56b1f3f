/*
 * Wraps the platform Topics API in a suspend call: fetchTopics hands off to the companion's
 * fetchTopicsFrom, which gets a GetTopicsRequest from the fetcher's buildRequest, waits on
 * TopicsManager.getTopics through a cancellable continuation, and copies each returned topic into
 * the app's own Topic values inside a Topics result. Subclasses may override buildRequest or
 * fetchTopics.
 */
package ads.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.os.OutcomeReceiver
import ads.topics.Topic2 as Topic
import app.overlay.background.SdkRequestHelpers
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal abstract class TopicsFetcher(private val mTopicsManager: TopicsManager) {
    /**
     * Requests topics from the platform [TopicsManager] and converts the response.
     */
    open suspend fun fetchTopics(request: TopicsRequest): Topics = fetchTopicsFrom(this, request)

    companion object {
        @JvmStatic suspend fun fetchTopicsFrom(fetcher: TopicsFetcher, request: TopicsRequest): Topics {
            val topicsRequest = fetcher.buildRequest(request)
            val response =
                suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
                    fetcher.mTopicsManager.getTopics(
                        topicsRequest,
                        Executor { obj: Runnable? -> obj!!.run() },
                        object : OutcomeReceiver<GetTopicsResponse, Exception> {
                            override fun onResult(result: GetTopicsResponse) {
                                continuation.resume(result)
                            }

                            // A platform failure is rethrown from the suspension point, so
                            // fetchTopicsFrom ends with that exception and builds no Topics.
                            override fun onError(error: Exception) {
                                continuation.resumeWithException(error)
                            }
                        },
                    )
                }
            // Topics keep the response's order, and an empty response yields a Topics with an
            // empty list.
            val topicsList: MutableList<Topic> = ArrayList()
            for (topic in response.topics) {
                val taxonomyVersion: Long = topic.taxonomyVersion
                val modelVersion: Long = topic.modelVersion
                val topicId: Int = topic.topicId
                topicsList.add(
                    Topic(
                        topicId,
                        /* taxonomyVersion= */ taxonomyVersion,
                        /* modelVersion= */ modelVersion,
                    ),
                )
            }
            return Topics(topicsList)
        }
    }

    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        val getTopicsRequestBuilder = SdkRequestHelpers.withAdsSdkName(SdkRequestHelpers.newTopicsRequestBuilder())
        return getTopicsRequestBuilder.build()
    }
}
