/*
 * Coroutine body that feeds a flow to a ContentRenderer through ContentFlowCollector, collecting
 * only while the fragment is at least in the given lifecycle state.
 */
package app.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowStateCollector(
    private val target: ContentFragment,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    private val owner: ContentRenderer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = ContentFlowCollector(flow, owner)
        // repeatOnLifecycle starts the collector each time the state is reached, cancels it when
        // the lifecycle falls below, and suspends until the lifecycle is destroyed.
        target.repeatOnLifecycle(state, collector)
    }
}
