/*
 * Seeds one default task series per DailyTaskType the first time it runs, saving each series and
 * generating its task instances, then storing today's date under a fixed key. That key doubles as
 * the done marker: it is written only after every series is processed, and its presence makes
 * later calls return early.
 */
package dailytask.interactor

import dailytasks.model.DailyTaskType
import dailytasks.model.TaskSeriesDao
import dailytasks.model.TaskSeriesEntity
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import storage.Storage
import usecase.SuspendUseCase

/**
 * Runs once: seeds the default task series and records the feature start date.
 * Subsequent calls are no-ops (start date key already exists).
 */
class SeedDefaultTaskSeriesUseCase(
    private val keyValueStorage: Storage,
    private val seriesRepository: TaskSeriesDao,
    private val generateTaskInstancesUseCase: GenerateTaskInstancesUseCase,
) : SuspendUseCase<SeedDefaultTaskSeriesUseCase.Param, Unit?>() {

    override suspend fun buildUseCase(param: Param): Unit? {
        // Returns null on both paths, so callers cannot tell a skipped call from a seeding run by
        // the result.
        if (keyValueStorage.contains(DAILY_TASKS_START_DATE)) return null // already seeded

        val types = DailyTaskType.entries
        types.forEachIndexed { index, type ->
            val name = param.names[type] ?: type.key
            // Rank falls with enum order; with three types, ranks are 30, 20, 10.
            val series = TaskSeriesEntity(
                name = name,
                iconKey = type.icon,
                colorKey = type.color,
                repeatType = type.repeatType,
                startDate = param.today,
                endDate = null,
                rank = (types.size - index) * 10,
                isDefault = true,
                analyticsKey = type.key,
            )
            // The id from saveSeries is copied into the series passed to generation; getOrThrow
            // makes a generation failure abort the loop before the marker is written.
            val seriesId = seriesRepository.saveSeries(series)
            generateTaskInstancesUseCase.execute(
                GenerateTaskInstancesUseCase.Param(
                    series = series.copy(id = seriesId),
                    today = param.today,
                )
            ).getOrThrow()
        }

        // Stored as midnight at the start of today.
        keyValueStorage.putDateTime(DAILY_TASKS_START_DATE, param.today.atTime(LocalTime.MIN))
        return null
    }

    data class Param(
        val names: Map<DailyTaskType, String>,
        val today: LocalDate,
    )

    companion object {
        private const val DAILY_TASKS_START_DATE = "daily_tasks_start_date"
    }
}
