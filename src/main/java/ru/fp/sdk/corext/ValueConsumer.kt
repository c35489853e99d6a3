package ru.fp.sdk.corext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * A part of the profiling core that takes values: the one waiting in [pending], and each that
 * [updates] brings (PendingValueHandler, ConnectStateAction).
 */
interface ValueConsumer {
    val pending: StateFlow<Any?>
    val updates: Flow<Any>

    suspend fun accept(value: Any)
}
