package app.otp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the view model's state flow into the host screen (ViewModelStateCollector runs it on
 * each start of the host's lifecycle).
 */
class HostFlowCollector(
    private val flow: Flow<*>,
    private val owner: HostFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { state -> owner.render(state) }
    }
}
