package app.container

import app.mvi.ContainerSettings
import app.subscription.SubscribedCounter
import kotlinx.coroutines.flow.StateFlow

/**
 * A context that is passed down to the intent-transformers of
 * Containers.
 */
data class ContainerContext<S, SE>(
    val settings: ContainerSettings,
    val postSideEffect: suspend (sideEffect: SE) -> Unit,
    val reduce: suspend ((state: S) -> S) -> Unit,
    val subscribedCounter: SubscribedCounter,
    private val stateFlow: StateFlow<S>
) {
    /**
     * Reads the flow's current value on each access, so it can differ after reduce.
     */
    val state: S
        get() = stateFlow.value
}
