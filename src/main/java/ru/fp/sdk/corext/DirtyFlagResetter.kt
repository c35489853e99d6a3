/*
 * Waits through FlowAwaiter on the session's active flow, then replaces the store's dirty flag
 * with one marked dirty.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.flow.update

internal class DirtyFlagResetter(private val owner: ActivityTracker) {
    suspend fun reset() {
        FlowAwaiter.await(owner.session.active)
        owner.store.dirtyFlag.update { DirtyFlag(isDirty = true) }
    }
}
