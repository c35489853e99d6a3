package subscription.count

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The StateFlow form of [SubscriptionCountFlow]: value and replay cache come from the wrapped flow.
 */
internal class StateSubscriptionCountFlow<T>(
    private val subscribedCounter: SubscriptionTracker,
    private val flow: StateFlow<T>,
) : StateFlow<T> {
    override val value: T
        get() = flow.value

    override val replayCache: List<T>
        get() = flow.replayCache

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        try {
            subscribedCounter.subscribe()
            flow.collect(collector)
        } finally {
            subscribedCounter.unsubscribe()
        }
    }
}
