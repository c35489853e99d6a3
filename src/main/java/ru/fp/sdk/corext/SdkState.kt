package ru.fp.sdk.corext

import kotlinx.coroutines.flow.StateFlow

/**
 * The profiling core's state that ReadyStateSetter and NetworkStateChecker work on: the queue of
 * its messages, which sends only while enabled, and what gives it its context (a ConfigSource).
 */
interface SdkState {
    val rawQueue: StateFlow<Queue>

    val contextProvider: Any

    interface Queue {
        fun setEnabled(enabled: Boolean)
    }
}
