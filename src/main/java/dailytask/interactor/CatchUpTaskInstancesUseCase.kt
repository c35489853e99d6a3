/*
 * Brings task instances up to date for one day: it first runs the conception-plan drift step, then
 * generates instances for each series active on that date. Any failure is rethrown by getOrThrow,
 * so the remaining series are skipped.
 */
package dailytask.interactor

import dailytasks.model.TaskSeriesDao
import org.threeten.bp.LocalDate
import usecase.SuspendUseCase

class CatchUpTaskInstancesUseCase(
    private val seriesRepository: TaskSeriesDao,
    private val generateTaskInstancesUseCase: GenerateTaskInstancesUseCase,
    private val driftConceptionPlanTaskUseCase: DriftConceptionPlanTaskUseCase,
) : SuspendUseCase<LocalDate, Unit?>() {

    override suspend fun buildUseCase(date: LocalDate): Unit? {
        driftConceptionPlanTaskUseCase.execute(date).getOrThrow()
        val activeSeriesList = seriesRepository.getSeriesOnDate(date)
        activeSeriesList.forEach { series ->
            generateTaskInstancesUseCase.execute(
                param = GenerateTaskInstancesUseCase.Param(series, date)
            ).getOrThrow()
        }
        // Returns null because the result type is Unit?; callers learn only success or failure.
        return null
    }
}
