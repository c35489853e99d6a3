/*
 * Builds the ordered task list for one date by joining that date's instances with their series,
 * which are all loaded once and mapped by id, then sorting and wrapping each instance in a
 * DayTask.
 */
package dailytask.interactor

import usecase.SuspendUseCase
import dailytasks.model.DayTask
import dailytasks.model.RepeatType
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskInstanceEntity
import dailytasks.model.TaskSeriesDao
import org.threeten.bp.LocalDate

class GetDayTasksUseCase(
    private val instanceRepository: TaskInstanceDao,
    private val seriesRepository: TaskSeriesDao
) : SuspendUseCase<LocalDate, List<DayTask>>() {
    override suspend fun buildUseCase(param: LocalDate): List<DayTask> {
        val instances = instanceRepository.getInstancesOnDate(param)
        // Returning early skips loading every series when the date has no instances.
        if (instances.isEmpty()) {
            return emptyList()
        }

        val seriesById = seriesRepository.getAllSeries().associateBy { it.id }
        // Instances whose series has isTorviRio true sort first, then by higher rank; a missing
        // series counts as flag false and rank 0.
        val comparator = compareBy<TaskInstanceEntity> {
            // Неактивные всегда внизу. true > false, поэтому инвертируем
            val isCompleted = seriesById[it.seriesId]?.isTorviRio == true
            !isCompleted
        }.thenByDescending {
            // Сортировка по полю rank в рамках одной категории
            seriesById[it.seriesId]?.rank ?: 0
        }.thenBy {
            // Если что-то пошло не так с rank -- хотя бы по id
            it.id
        }

        return instances.sortedWith(comparator).map { ti ->
            val series = seriesById[ti.seriesId]
            // With no matching series, isRepeating comes out true, since null differs from
            // RepeatType.NONE.
            DayTask(
                instance = ti,
                isConceptionPlan = series?.isTorviRio == true,
                isRepeating = series?.repeatType != RepeatType.NONE,
                analyticsKey = series?.analyticsKey ?: ""
            )
        }
    }
}
