/*
 * Serves as a ResultSource whose reset() sends a Unit signal to every current collector of
 * observeResults(). The buffer is effectively unbounded and drops the oldest entry on overflow, so
 * emitting never suspends.
 */
package app.streak

import app.result.ResultSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class StreakEventBus : ResultSource {

    private val streakEvents: MutableSharedFlow<Unit> =
        MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun observeResults(): SharedFlow<Unit> = streakEvents.asSharedFlow()

    override fun reset() {
        // With no active collector the signal is lost, since the flow keeps no replay.
        streakEvents.tryEmit(Unit)
    }
}
