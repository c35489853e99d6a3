/*
 * Keeps a series' stored task instances in step with its generated schedule. The window starts at
 * the later of the given start date and six months before today. Stored dates the schedule no
 * longer yields are deleted, and new dates get instance rows copied from the series.
 */
package dailytask.interactor

import dailytasks.model.DateShifter
import dailytasks.model.SeriesDateGenerator
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskInstanceEntity
import dailytasks.model.TaskSeriesEntity
import org.threeten.bp.LocalDate
import usecase.SuspendUseCase

class ReconcileTaskInstancesUseCase(
    private val instanceRepository: TaskInstanceDao,
    private val generator: SeriesDateGenerator,
) : SuspendUseCase<ReconcileTaskInstancesUseCase.Param, Unit>() {

    override suspend fun buildUseCase(param: Param) {
        val series = param.series
        val referenceStart = DateShifter.sixMonthsBefore(param.today)
        // The later date wins. If from is one month ago, rangeStart is that date; if from is a
        // year ago, rangeStart is six months before today.
        val rangeStart = maxOf(param.from, referenceStart)
        val rangeEndExclusive = DateShifter.yearAfter(param.today)

        // Generation always begins six months before today, even when from is later. Dates before
        // rangeStart are then dropped, so instances stored earlier than rangeStart are never
        // touched.
        val targetDates = generator
            .generate(series, referenceStart, rangeEndExclusive)
            .filter { !it.isBefore(rangeStart) }
            .toHashSet()

        // Stored dates get only the lower bound, the same one as generated dates. Hash sets make
        // both differences below cheap and ignore duplicate dates.
        val existingDates = instanceRepository
            .getInstanceDatesOfSeries(series.id)
            .filter { !it.isBefore(rangeStart) }
            .toHashSet()

        // Dates that are stored but no longer generated
        val toDelete = (existingDates - targetDates)
        // Deletion runs before the early return below, so removals happen even when nothing is
        // new.
        if (toDelete.isNotEmpty()) {
            instanceRepository.deleteSeriesInstancesOnDates(seriesId = series.id, dates = toDelete.toList())
        }

        // Dates that are generated but not stored yet
        val toInsertDates = (targetDates - existingDates).toList()
        // Nothing to add, so no save call is made.
        if (toInsertDates.isEmpty()) return

        val toInsert = toInsertDates.map { date ->
            TaskInstanceEntity(
                seriesId = series.id,
                date = date,
                name = series.name,
                iconKey = series.iconKey,
                colorKey = series.colorKey,
            )
        }
        instanceRepository.saveInstances(instances = toInsert)
    }

    data class Param(
        val series: TaskSeriesEntity,
        val from: LocalDate,
        val today: LocalDate,
    )
}
