package app.launcher

import banners.virtual.VirtualSlot

/**
 * Represents a state entry with banner and state
 */
data class StateEntry(val item: VirtualSlot, val state: LaunchState) {
    /** Sealed interface representing different launch states */
    sealed interface LaunchState {
        /**
         * Only Complete holds a result, and that result may be null.
         */
        data object Launched : LaunchState // Banner is presented
        data class Complete(val result: Any?) : LaunchState // Banner is completed with result
    }
}
