package ru.fp.sdk.corext

import kotlinx.coroutines.sync.Mutex

/**
 * Runs its steps one at a time: ActionCollector takes [mutex], then calls refresh and flush. What
 * a step refreshes and flushes is left to the subclass; no line of the code tells it, and nothing
 * makes one yet.
 */
internal abstract class ActionProcessor {
    val mutex: Mutex = Mutex()

    protected abstract suspend fun refresh()

    protected abstract suspend fun flush()

    companion object {
        suspend fun refresh(processor: ActionProcessor) = processor.refresh()

        suspend fun flush(processor: ActionProcessor) = processor.flush()
    }
}
