/*
 * Counts distinct story dates toward the stories milestone. The caller passes a date string, which
 * is added to the pending countable milestone only if it is not already there. Ten distinct dates
 * mark the record earned and emit the STORIES achievement; once earned, later calls are ignored.
 */
package milestone

import cycle.tracking.AchievementType
import cycle.tracking.MilestoneEvent
import cycle.tracking.MilestoneEventBus
import cycle.tracking.MilestoneRepository
import usecase.ParamUseCase
import org.threeten.bp.LocalDate

class StoriesMilestoneHandler(
    private val milestoneStorage: MilestoneRepository,
    private val milestoneService: MilestoneEventBus,
) : ParamUseCase<String, Void?>() {

    override fun execute(param: String): Void? {
        val pendingMilestone = milestoneStorage.getPendingCountableMilestone()
        if (pendingMilestone.earned) return null

        val storyDate = param

        // Repeat dates are skipped, so several stories on the same date count once.
        if (pendingMilestone.items.contains(storyDate)) return null

        val updatedStories = pendingMilestone.items + storyDate
        val earned = updatedStories.size >= 10

        // The earned date is today's date, not the story date that was passed in; if the milestone
        // is not yet earned, the old value is kept.
        milestoneStorage.insertCountableMilestone(
            pendingMilestone.copy(
                items = updatedStories,
                earned = earned,
                earnedDate = if (earned) LocalDate.now() else pendingMilestone.earnedDate,
            ),
        )

        if (earned) {
            milestoneService.emit(MilestoneEvent.Achievement(AchievementType.STORIES))
        }
        return null
    }

    companion object
}
