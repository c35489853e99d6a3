package cycle.tracking

import dn0.f0_2

/**
 * emit takes any MilestoneEvent, and events is typed over the same sealed class.
 */
interface MilestoneEventBus {
    val events: f0_2<MilestoneEvent>
    fun emit(event: MilestoneEvent)
}
