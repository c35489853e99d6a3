package ru.fp.sdk.corext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The tracker of the session's activity: its session's active state and its store's dirty flag
 * (DirtyFlagResetter).
 */
internal interface ActivityTracker {
    val session: Session

    val store: Store

    interface Session {
        val active: Flow<Boolean>
    }

    interface Store {
        val dirtyFlag: MutableStateFlow<DirtyFlag>
    }
}
