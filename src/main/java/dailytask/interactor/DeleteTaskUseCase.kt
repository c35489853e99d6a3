package dailytask.interactor

import usecase.SuspendUseCase
import dailytasks.model.EditScope
import dailytasks.model.RepeatType
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskInstanceEntity
import dailytasks.model.TaskSeriesDao
import dailytasks.model.TaskSeriesEntity

// param: the instance being deleted + which scope
class DeleteTaskUseCase(
    private val seriesRepository: TaskSeriesDao,
    private val instanceRepository: TaskInstanceDao
) : SuspendUseCase<DeleteTaskUseCase.Param, Unit?>() {

    data class Param(
        val instance: TaskInstanceEntity,
        val scope: EditScope
    )

    override suspend fun buildUseCase(param: Param): Unit? {
        val (instance, scope) = param
        /**
         * A missing series returns null with nothing deleted; every other path also returns null.
         */
        val series = seriesRepository.getSeriesById(instance.seriesId) ?: return null

        when (scope) {
            EditScope.THIS_DAY -> {
                // If it's a one-time task, deleting the instance deletes the whole task
                if (series.repeatType == RepeatType.NONE) {
                    deleteSeries(series)
                } else {
                    // Mark this one instance deleted, keep the series
                    instanceRepository.saveInstance(instance.copy(isDeleted = true, isCompleted = false))
                }
            }
            EditScope.THIS_AND_FOLLOWING -> {
                // If this is the first occurrence of the series, just delete everything
                if (series.startDate.isBefore(instance.date)) {
                    // Cap the series so it ends the day before this date
                    seriesRepository.saveSeries(
                        series.copy(endDate = instance.date.minusDays(1))
                    )
                    // Then delete all instances from this date forward
                    instanceRepository.softDeleteSeriesInstances(series.id, instance.date)
                } else {
                    // Deleting from the very start means delete the whole series
                    deleteSeries(series)
                }
            }
            EditScope.ALL -> {
                deleteSeries(series)
            }
        }
        return null
    }

    private suspend fun deleteSeries(series: TaskSeriesEntity) {
        // Instances are removed first, then the series row; every scope that removes the whole
        // task goes through here.
        instanceRepository.deleteInstancesOfSeries(series.id)
        seriesRepository.deleteSeries(series)
    }
}
