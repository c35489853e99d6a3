/*
 * Passes milestone events from any emitter to every current collector through one hot shared flow.
 * With no replay, events emitted while nothing collects are lost.
 */
package app.milestone

import cycle.tracking.MilestoneEvent
import cycle.tracking.MilestoneEventBus as MilestoneService
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MilestoneEventBus : MilestoneService {

    private val events = MutableSharedFlow<MilestoneEvent>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun getEvents(): SharedFlow<MilestoneEvent> = events.asSharedFlow()

    override fun emit(event: MilestoneEvent) {
        // With an unbounded extra buffer that drops the oldest on overflow, tryEmit never
        // suspends, so emit can be called from non-suspending code.
        events.tryEmit(event)
    }
}
