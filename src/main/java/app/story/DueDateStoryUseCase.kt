/*
 * Builds a due-date story entry for a date, but only while the experiment use case returns a
 * non-null value. It finds the cycle day for the date and skips cycles that are completed as of
 * today or have no positive ovulation day. It then looks up the story id and lock state in the
 * story cache and computes a due date from the cycle start.
 */
package app.story

import app.billing.StoryCache
import app.billing.StoryType
import app.content.DueDateStoryEntity
import app.cycle3.CycleDayStatus
import app.cycle3.CycleInfo
import app.cycle4.FindDayOfCycleUseCase
import experiment.ChanceAndDueDateExperiment
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

open class DueDateStoryUseCase(
    private val cycleRelatedStoryService: StoryCache,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
    private val haveChanceAndDueDateStoryUseCase: ChanceAndDueDateExperiment
) : CoroutineUseCase<DueDateStoryUseCase.Param, DueDateStoryEntity?>() {
    data class Param(val date: LocalDate, val isFree: Boolean)

    companion object {
        /**
         * Number of days added after the ovulation day to reach the due date.
         */
        const val DUE_DATE = 266
    }

    override suspend fun execute(parameters: Param): DueDateStoryEntity? {
        val hasStories = haveChanceAndDueDateStoryUseCase.executeOrDefault(null, null) != null
        if (!hasStories) return null
        // Completion is judged against the real current date, not the requested date.
        val today = LocalDate.now()

        val params = FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(parameters.date)
        val day = findDayOfCycleUseCase.executeOrDefault(params, null)
        if (day != null) {
            val cycleInfo = day.cycleInfo
            val isCompletedCycle = cycleInfo?.getStatus(today) == CycleDayStatus.COMPLETED
            // A missing cycle info or an ovulation day of zero or less yields false, so the method
            // returns null below.
            val hasOvulationDay = cycleInfo?.ovulationDay?.let { it > 0 } ?: false

            if (isCompletedCycle || !hasOvulationDay) {
                return null
            }

            val storyId = cycleRelatedStoryService.findStoryId(
                day.cycleInfo.cycleEntity.id,
                day.dayOfCycle,
                StoryType.DUE_DATE
            )

            val dueDate = calculateDueDate(cycleInfo!!)
            val isLocked = !cycleRelatedStoryService.hasStory(storyId, StoryType.DUE_DATE)

            return DueDateStoryEntity(
                storyId,
                isLocked,
                parameters.isFree,
                parameters.date,
                dueDate
            )
        }
        return null
    }

    // Cycle start plus ovulation day plus the days from ovulation to birth
    private fun calculateDueDate(cycleInfo: CycleInfo): LocalDate {
        // Example: ovulation day 14 puts the due date 14 + 266 = 280 days after the cycle start
        // date.
        val ovulationDay = cycleInfo.ovulationDay

        return cycleInfo.cycleEntity.startDate
            .plusDays(ovulationDay.toLong())
            .plusDays(DUE_DATE.toLong())
    }
}
