/*
 * Counts distinct calendar days toward the cycle-decode milestone. Each run adds today's ISO date
 * string to the stored countable milestone. The record becomes earned at five days, and an
 * achievement event is emitted on the bus in that same run; once earned, later runs do nothing.
 */
package milestone

import cycle.tracking.AchievementType
import cycle.tracking.MilestoneEvent
import cycle.tracking.MilestoneEventBus
import cycle.tracking.MilestoneRepository
import usecase.ParamUseCase
import org.threeten.bp.LocalDate

class CycleMilestoneHandler(
    private val milestoneStorage: MilestoneRepository,
    private val milestoneService: MilestoneEventBus,
) : ParamUseCase<Unit, Void?>() {

    override fun execute(param: Unit): Void? {
        val milestone = milestoneStorage.getCountableMilestone()
        if (milestone.earned) return null

        val today = LocalDate.now().toString()

        // A second run on the same day returns before anything is saved, so the same day is never
        // counted twice.
        if (milestone.items.contains(today)) return null

        val updatedDates = milestone.items + today
        // For example, four stored dates plus today makes five, which earns the milestone.
        val earned = updatedDates.size >= 5

        milestoneStorage.updateCountableMilestone(
            milestone.copy(
                items = updatedDates,
                earned = earned,
                earnedDate = if (earned) LocalDate.now() else milestone.earnedDate,
            ),
        )

        if (earned) {
            milestoneService.emit(MilestoneEvent.Achievement(AchievementType.CYCLE_DECODE))
        }
        return null
    }

    companion object
}
