/*
 * Turns each emitted Unit into one processing step on the shared processor.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

internal class ActionCollector(private val processor: ActionProcessor) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        performStep()
    }

    suspend fun performStep() {
        val mu = processor.mutex
        mu.withLock {
            // Refresh and flush run under the same lock, so no other step can run between them.
            ActionProcessor.refresh(processor)
            ActionProcessor.flush(processor)
        }
    }
}
