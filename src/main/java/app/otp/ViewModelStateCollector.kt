/*
 * Coroutine body that feeds a flow to a HostFragment through HostFlowCollector only while the
 * target fragment is at least in the given lifecycle state.
 */
package app.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ViewModelStateCollector(
    private val target: HostFragment,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    private val owner: HostFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = HostFlowCollector(flow, owner)
        // Suspends until the lifecycle is destroyed, restarting collection each time the state is
        // reached again.
        target.repeatOnLifecycle(state, collector)
    }
}
