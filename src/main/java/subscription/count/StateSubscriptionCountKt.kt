/*
 * Wraps this StateFlow with subscribedCounter in a StateSubscriptionCountFlow, so the result is
 * still a StateFlow.
 */
package subscription.count

import kotlinx.coroutines.flow.StateFlow

fun <T> StateFlow<T>.withSubscriptionCount(
    subscribedCounter: SubscriptionTracker,
): StateFlow<T> = StateSubscriptionCountFlow(subscribedCounter, this)
