/*
 * Contract for emitting milestone events and exposing them as a shared flow.
 */
package cycle.tracking

import kotlinx.coroutines.flow.SharedFlow

interface MilestoneEventBus {
    fun getEvents(): SharedFlow<MilestoneEvent>
    fun emit(event: MilestoneEvent)
}
