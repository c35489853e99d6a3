package milestone

import cycle.tracking.AchievementType
import cycle.tracking.MilestoneProgress
import cycle.tracking.MilestoneRepository
import usecase.ParamUseCase

class MilestonesUseCase(private val milestoneStorage: MilestoneRepository) : ParamUseCase<Unit, List<MilestoneProgress>>() {

    override fun execute(param: Unit): List<MilestoneProgress> {
        val symptomStreak = milestoneStorage.symptomStreakRecord
        // STORIES reads the pending store and CYCLE_DECODE the countable one, the same stores
        // their handlers write.
        val cycle = milestoneStorage.pendingCountableMilestone
        val milestone = milestoneStorage.countableMilestone

        // Each current value is capped at its maximum, so 12 saved stories show as 10 of 10. A
        // date is given only when the milestone is earned.
        return listOf(
            MilestoneProgress(
                type = AchievementType.SYMPTOMS,
                earned = symptomStreak.earned,
                currentValue = symptomStreak.count.coerceAtMost(8),
                maxValue = 8,
                achievementDate = if (symptomStreak.earned) symptomStreak.earnedDate?.toString() else null
            ),
            MilestoneProgress(
                type = AchievementType.CYCLE_DECODE,
                earned = milestone.earned,
                currentValue = milestone.items.size.coerceAtMost(5),
                maxValue = 5,
                achievementDate = if (milestone.earned) milestone.earnedDate?.toString() else null
            ),
            MilestoneProgress(
                type = AchievementType.STORIES,
                earned = cycle.earned,
                currentValue = cycle.items.size.coerceAtMost(10),
                maxValue = 10,
                achievementDate = if (cycle.earned) cycle.earnedDate?.toString() else null
            )
        )
    }
}
