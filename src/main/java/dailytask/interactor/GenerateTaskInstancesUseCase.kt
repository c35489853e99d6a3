/*
 * Creates missing task instances for one series: it generates dates within the DateShifter window
 * around today, drops dates that already have a stored instance, and saves the rest in one batch.
 */
package dailytask.interactor

import dailytasks.model.DateShifter
import dailytasks.model.SeriesDateGenerator
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskInstanceEntity
import dailytasks.model.TaskSeriesEntity
import usecase.SuspendUseCase
import org.threeten.bp.LocalDate

class GenerateTaskInstancesUseCase(
    private val instanceRepository: TaskInstanceDao,
    private val generator: SeriesDateGenerator,
) : SuspendUseCase<GenerateTaskInstancesUseCase.Param, Unit?>() {
    data class Param(val series: TaskSeriesEntity, val today: LocalDate)

    override suspend fun buildUseCase(param: Param): Unit? {
        val s = param.series
        val dates = generator.generate(s, DateShifter.sixMonthsBefore(param.today), DateShifter.yearAfter(param.today))
        /**
         * A hash set makes each membership check in the filter below constant time.
         */
        val existingDates = instanceRepository.getInstanceDatesOfSeries(s.id).toHashSet()
        val newDates = dates.filterNot { it in existingDates }
        /**
         * Returning early avoids a save call with an empty list.
         */
        if (newDates.isEmpty()) return null
        /**
         * Each new instance copies its name, icon key and color key from the series.
         */
        val instances = newDates.map {
            TaskInstanceEntity(
                seriesId = s.id,
                date = it,
                name = s.name,
                iconKey = s.iconKey,
                colorKey = s.colorKey,
            )
        }
        instanceRepository.saveInstances(instances)
        return null
    }

}
