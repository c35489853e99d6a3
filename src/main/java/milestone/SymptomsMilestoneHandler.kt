/*
 * Tracks a daily streak of symptom entries toward the symptoms milestone. Each run compares today
 * with the stored last date: a second run on the same day does nothing, the next day extends the
 * streak, and any gap resets it to 1. Eight days in a row mark it earned and emit an achievement.
 * Any other saved day emits a StreakDay event with the new count and the weekday the streak began.
 */
package milestone

import cycle.tracking.AchievementType
import cycle.tracking.MilestoneEvent
import cycle.tracking.MilestoneEventBus
import cycle.tracking.MilestoneRepository
import usecase.ParamUseCase
import org.threeten.bp.LocalDate

class SymptomsMilestoneHandler(
    private val milestoneStorage: MilestoneRepository,
    private val milestoneService: MilestoneEventBus,
) : ParamUseCase<Unit, Void?>() {

    override fun execute(param: Unit): Void? {
        val currentStreak = milestoneStorage.getSymptomStreakRecord()
        if (currentStreak.earned) return null

        val today = LocalDate.now()
        val lastDate = currentStreak.lastDate

        if (lastDate == today) return null

        // The streak starts over when no entry was made yesterday
        val streakBroken = lastDate == null || lastDate.isBefore(today.minusDays(1))

        // For example, if today is the 10th, a last date of the 9th with count 3 gives 4. A last
        // date of the 8th, or no last date at all, gives 1.
        val newStreak =
            if (streakBroken) {
                1
            } else {
                currentStreak.count + 1
            }

        // The start weekday changes only when a new streak begins, so it stays tied to the first
        // day of the current run.
        val newStartDayOfWeek =
            if (streakBroken) today.dayOfWeek else currentStreak.startDayOfWeek
        val earned = newStreak >= 8

        milestoneStorage.saveSymptomStreakRecord(
            currentStreak.copy(
                count = newStreak,
                lastDate = today,
                startDayOfWeek = newStartDayOfWeek!!,
                earned = earned,
                earnedDate = if (earned) today else currentStreak.earnedDate,
            ),
        )

        if (earned) {
            milestoneService.emit(MilestoneEvent.Achievement(AchievementType.SYMPTOMS))
        } else {
            // Progress events go out only on days that do not earn the milestone; on the earning
            // day only the achievement is emitted.
            milestoneService.emit(MilestoneEvent.StreakDay(newStreak, newStartDayOfWeek))
        }
        return null
    }

    companion object
}
