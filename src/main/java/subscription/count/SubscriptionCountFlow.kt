package subscription.count

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Counts each collector of the wrapped flow in the tracker while it collects.
 */
internal class SubscriptionCountFlow<T>(
    private val subscribedCounter: SubscriptionTracker,
    private val flow: Flow<T>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            subscribedCounter.subscribe()
            flow.collect(collector)
        } finally {
            subscribedCounter.unsubscribe()
        }
    }
}
