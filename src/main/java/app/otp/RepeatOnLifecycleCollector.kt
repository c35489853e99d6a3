package app.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class RepeatOnLifecycleCollector(
    private val owner: CollectingScreen,
    private val minState: Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.Flow<Any?>,
    private val collector: CollectingScreen,
) {

    /**
     * Collects the wrapped [flow] when the lifecycle is at least in [minState].
     */
    suspend fun collect() {
        owner.repeatOnLifecycle(minState) {
            flow.collect(collector)
        }
    }
}
