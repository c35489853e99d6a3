/*
 * The plain Flow variant wraps this Flow with subscribedCounter in a SubscriptionCountFlow.
 */
package subscription.count

import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.withSubscriptionCount(
    subscribedCounter: SubscriptionTracker,
): Flow<T> = SubscriptionCountFlow(subscribedCounter, this)
