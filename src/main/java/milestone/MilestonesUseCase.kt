/*
 * Builds the progress list shown for the three milestones, always in the order symptoms, cycle
 * decode, stories. It only reads from the repository: the symptom streak record feeds SYMPTOMS,
 * the countable milestone feeds CYCLE_DECODE, and the pending countable milestone feeds STORIES.
 */
package milestone

import cycle.tracking.AchievementType
import cycle.tracking.MilestoneProgress
import cycle.tracking.MilestoneRepository
import usecase.ParamUseCase

class MilestonesUseCase(private val milestoneStorage: MilestoneRepository) : ParamUseCase<Unit, List<MilestoneProgress>>() {

    override fun execute(param: Unit): List<MilestoneProgress> {
        val symptomStreak = milestoneStorage.getSymptomStreakRecord()
        val cycle = milestoneStorage.getPendingCountableMilestone()
        val milestone = milestoneStorage.getCountableMilestone()

        // The targets 8, 5 and 10 match the thresholds the handlers use to set earned. Current is
        // capped at the target, so a streak count of 11 shows as 8 of 8. The earned date is given
        // as a string only when the record is earned and is null otherwise.
        return listOf(
            MilestoneProgress(
                type = AchievementType.SYMPTOMS,
                earned = symptomStreak.earned,
                current = symptomStreak.count.coerceAtMost(8),
                target = 8,
                earnedDate = if (symptomStreak.earned) symptomStreak.earnedDate?.toString() else null
            ),
            MilestoneProgress(
                type = AchievementType.CYCLE_DECODE,
                earned = milestone.earned,
                current = milestone.items.size.coerceAtMost(5),
                target = 5,
                earnedDate = if (milestone.earned) milestone.earnedDate?.toString() else null
            ),
            MilestoneProgress(
                type = AchievementType.STORIES,
                earned = cycle.earned,
                current = cycle.items.size.coerceAtMost(10),
                target = 10,
                earnedDate = if (cycle.earned) cycle.earnedDate?.toString() else null
            )
        )
    }
}
