package dailytask.interactor

import dailytasks.model.RepeatType
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskInstanceEntity
import dailytasks.model.TaskSeriesDao
import dailytasks.model.TaskSeriesEntity
import usecase.SuspendUseCase
import org.threeten.bp.LocalDate

/**
 * Applies an edited task to its series, updates the series instances and reconciles them.
 */
class EditTaskUseCase(
    private val seriesRepository: TaskSeriesDao,
    private val instanceRepository: TaskInstanceDao,
    private val reconcileTaskInstancesUseCase: ReconcileTaskInstancesUseCase,
) : SuspendUseCase<EditTaskUseCase.Param, Unit?>() {
    data class Param(
        val instance: TaskInstanceEntity,
        val name: String,
        val iconKey: String,
        val colorKey: String,
        val repeatType: RepeatType,
        val date: LocalDate,
        val endDate: LocalDate?,
        val today: LocalDate,
    )

    /**
     * A blank name throws before any lookup. An unknown series returns null and writes nothing.
     * The end date is computed first because the new start date depends on it.
     */
    override suspend fun buildUseCase(param: Param): Unit? {
        require(param.name.isNotBlank()) { "Task name is blank" }
        val oldSeries = seriesRepository.getSeriesById(param.instance.seriesId) ?: return null
        val endDate = computeEndDate(oldSeries, param)
        val startDate = resolveNextBoundary(oldSeries, param, endDate)
        /**
         * Only a repeating series keeps an end date; switching to NONE clears it.
         */
        val newSeries = oldSeries.copy(
            name = param.name.trim(),
            iconKey = param.iconKey,
            colorKey = param.colorKey,
            repeatType = param.repeatType,
            repeatParam = resolveMonthlyDay(oldSeries, param, startDate),
            startDate = startDate,
            endDate = if (param.repeatType != RepeatType.NONE) param.endDate else null,
        )
        seriesRepository.saveSeries(newSeries)
        updateSeriesInfo(newSeries, endDate)
        /**
         * A reconcile failure is rethrown here, after instance names, icons and colors have
         * already been rewritten.
         */
        reconcileTaskInstancesUseCase.execute(ReconcileTaskInstancesUseCase.Param(newSeries, endDate, param.today)).getOrThrow()
        return null
    }

    /** `RepeatType.MONTHLY` requires a day param — keep it or use the date's day of month. */
    private fun resolveMonthlyDay(oldSeries: TaskSeriesEntity, param: Param, startDate: LocalDate): Int? {
        // Any non-monthly type clears the day param.
        if (param.repeatType != RepeatType.MONTHLY) return null
        if (oldSeries.repeatType == RepeatType.MONTHLY) {
            // A series that stays monthly keeps its stored day, falling back to the old start's
            // day. For example, an old start of Jan 31 with no param gives 31, even if the new
            // start is Feb 10.
            return oldSeries.repeatParam ?: oldSeries.startDate.dayOfMonth
        }
        // Switching to monthly takes the new start's day: a start of Mar 15 gives 15.
        return startDate.dayOfMonth
    }

    /**
     * Returns the start date of the updated series.
     */
    private fun resolveNextBoundary(oldSeries: TaskSeriesEntity, param: Param, exclusiveBoundary: LocalDate): LocalDate {
        // Example with a changed type: date May 1 and boundary May 3 give May 3.
        if (oldSeries.repeatType == param.repeatType) {
            // same repeat type keeps the selected date
            return param.date
        }
        // a changed repeat type can't start before the boundary
        return maxOf(param.date, exclusiveBoundary)
    }

    /**
     * True only when a one-time task stays one-time and its date moved.
     */
    private fun isSingleDateShifted(oldSeries: TaskSeriesEntity, param: Param) =
        oldSeries.repeatType == RepeatType.NONE && param.repeatType == RepeatType.NONE && param.date != param.instance.date

    private fun computeEndDate(oldSeries: TaskSeriesEntity, param: Param): LocalDate {
        // A completed moved task falls through to the second rule. Example: moved from Jun 10 to
        // Jun 5 gives Jun 5. Otherwise, instance Jun 10 and today Jun 12 give Jun 12.
        if (isSingleDateShifted(oldSeries, param) && !param.instance.isCompleted) {
            // a moved one-time task takes the earlier of the old and the new date
            return minOf(param.instance.date, param.date)
        }
        // otherwise the instance date, but not before today
        return maxOf(param.instance.date, param.today)
    }

    /**
     * Instances dated before `from` keep their old name, icon and color.
     */
    private suspend fun updateSeriesInfo(series: TaskSeriesEntity, from: LocalDate) {
        // update series instances starting from the given date
        instanceRepository.getSeriesInstances(series.id, from).forEach { instance ->
            val updated = instance.copy(
                name = series.name,
                iconKey = series.iconKey,
                colorKey = series.colorKey,
            )
            instanceRepository.saveInstance(updated)
        }
    }
}
