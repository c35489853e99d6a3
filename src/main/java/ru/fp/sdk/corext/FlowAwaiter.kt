package ru.fp.sdk.corext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Waits on a session's active state (DirtyFlagResetter). */
internal object FlowAwaiter {
    /** Suspends until [active] holds true. */
    suspend fun await(active: Flow<Boolean>) {
        active.first { it }
    }
}
