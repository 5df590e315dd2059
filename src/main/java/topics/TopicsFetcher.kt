/*
 * Fetches topics from the platform TopicsManager as a suspending call and maps the response into a
 * TopicsResult of TopicItem values. fetch builds the request, suspends until the
 * ContinuationReceiver handed to getTopics delivers a response, then converts it; buildRequest and
 * toTopicList are open so subclasses can change either step.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import compat.TopicsApiCalls
import executor.CallbackExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import receiver.ContinuationReceiver

abstract class TopicsFetcher(val mTopicsManager: TopicsManager) {

  open suspend fun fetch(request: TopicsRequest): TopicsResult {
    val topicsRequest = buildRequest(request)
    // bridge the callback-based platform API into a suspending call
    val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
        mTopicsManager.getTopics(topicsRequest, CallbackExecutor(1), ContinuationReceiver(continuation))
      }
    return toTopicList(response)
  }

  open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
    return TopicsApiCalls.configureRequest(TopicsApiCalls.newRequestBuilder()).build()
  }

  /**
   * Keeps the response order, one TopicItem per topic, and an empty topic list yields an empty
   * TopicsResult.
   */
  open fun toTopicList(response: GetTopicsResponse): TopicsResult {
    val items = mutableListOf<TopicItem>()
    for (topic in response.topics) {
      val taxonomyVersion = topic.taxonomyVersion
      val modelVersion = topic.modelVersion
      val topicId = topic.topicId
      items.add(TopicItem(topicId, taxonomyVersion, modelVersion))
    }
    return TopicsResult(items)
  }
}
