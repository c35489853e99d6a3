/*
 * Hands intent code the container settings, callbacks to post side effects and to reduce state, a
 * subscription tracker and the backing state flow. Callers read state through the state property,
 * which always reflects the flow's latest value.
 */
package container

import kotlinx.coroutines.flow.StateFlow
import mvi.ContainerSettings
import subscription.count.SubscriptionTracker

class ContainerContext<S, SE>(
    val settings: ContainerSettings,
    val postSideEffect: suspend (SE) -> Unit,
    val reduce: suspend ((S) -> S) -> Unit,
    private val subscribedCounter: SubscriptionTracker,
    private val stateFlow: StateFlow<S>,
) {
    /**
     * Reads stateFlow.value on every access, so two reads within one intent can differ if a reduce
     * runs in between.
     */
    val state: S get() = stateFlow.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContainerContext<*, *>) return false

        if (settings != other.settings) return false
        // Function values use reference equality by default, so contexts built from distinct but
        // identical lambdas compare unequal.
        if (postSideEffect != other.postSideEffect) return false
        if (reduce != other.reduce) return false
        if (subscribedCounter != other.subscribedCounter) return false
        if (stateFlow != other.stateFlow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = settings.hashCode()
        result = 31 * result + postSideEffect.hashCode()
        result = 31 * result + reduce.hashCode()
        result = 31 * result + subscribedCounter.hashCode()
        result = 31 * result + stateFlow.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContainerContext(settings=$settings, postSideEffect=$postSideEffect, reduce=$reduce, subscribedCounter=$subscribedCounter, stateFlow=$stateFlow)"
    }
}
