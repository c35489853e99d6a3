/*
 * Checks a request for a new task series, saves the series ranked after all existing ones, then
 * generates its instances starting from today. Each failed check throws IllegalArgumentException
 * before any read or write. The id the repository returns is attached to the series passed to
 * generation and is also returned to the caller.
 */
package dailytask.interactor

import dailytasks.model.RepeatType
import dailytasks.model.TaskOrdering
import dailytasks.model.TaskSeriesDao
import dailytasks.model.TaskSeriesEntity
import org.threeten.bp.LocalDate
import usecase.SuspendUseCase

class CreateTaskSeriesUseCase(
    private val seriesRepository: TaskSeriesDao,
    private val rankHelper: TaskOrdering,
    private val generateTaskInstancesUseCase: GenerateTaskInstancesUseCase,
) : SuspendUseCase<CreateTaskSeriesUseCase.Param, Int>() {

    override suspend fun buildUseCase(params: Param): Int {
        if (params.name.isBlank()) throw IllegalArgumentException("Task name is blank")
        if (params.date.isBefore(params.today)) throw IllegalArgumentException("Task date is in the past")
        // An end date equal to the start date passes; only an earlier one is rejected.
        if (params.endDate != null && params.endDate.isBefore(params.date)) {
            throw IllegalArgumentException("Repeat end date is before start date")
        }
        val activeSeriesList = seriesRepository.getAllSeries()
        // Null when no series exist yet; nextRank receives that null.
        val maxRank = activeSeriesList.maxOfOrNull { it.rank }
        val series = TaskSeriesEntity(
            name = params.name.trim(),
            iconKey = params.iconKey,
            colorKey = params.colorKey,
            repeatType = params.repeatType,
            repeatParam = if (params.repeatType == RepeatType.MONTHLY) params.date.dayOfMonth else null,
            startDate = params.date,
            endDate = if (params.repeatType != RepeatType.NONE) params.endDate else null,
            rank = rankHelper.nextRank(maxRank),
            isDefault = false,
            analyticsKey = "custom",
        )

        val seriesId = seriesRepository.saveSeries(series)
        // The entity was built before it had an id, so the saved id is copied in. If generation
        // fails, the exception propagates after the series has been saved.
        generateTaskInstancesUseCase.execute(
            param = GenerateTaskInstancesUseCase.Param(series.copy(id = seriesId), params.today)
        ).getOrThrow()
        return seriesId
    }

    data class Param(
        val name: String,
        val iconKey: String,
        val colorKey: String,
        val repeatType: RepeatType,
        val date: LocalDate,
        val endDate: LocalDate?,
        val today: LocalDate,
    )
}
