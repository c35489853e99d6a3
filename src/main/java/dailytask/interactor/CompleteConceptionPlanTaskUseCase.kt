/*
 * Marks the open instance of the isTorviRio series on a given date as completed, and returns
 * whether anything was saved.
 */
package dailytask.interactor

import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskSeriesDao
import org.threeten.bp.LocalDate
import usecase.SuspendUseCase

class CompleteConceptionPlanTaskUseCase(
    private val seriesRepository: TaskSeriesDao,
    private val instanceRepository: TaskInstanceDao,
) : SuspendUseCase<LocalDate, Boolean>() {

    override suspend fun buildUseCase(date: LocalDate): Boolean {
        val activeSeriesList = seriesRepository.getAllSeries()
        // Only the first series flagged isTorviRio is used; with none, nothing is read or
        // saved.
        val conceptionSeries = activeSeriesList.firstOrNull { it.isTorviRio } ?: return false
        val instances = instanceRepository.getInstancesOnDate(date)
        // If that series has no instance on the date, or every one is already completed, it
        // returns false without writing.
        val instance = instances.firstOrNull { it.seriesId == conceptionSeries.id && !it.isCompleted } ?: return false

        // Only isCompleted changes; the data class copy carries every other field over unchanged.
        val completedInstance = instance.copy(
            isCompleted = true,
        )

        instanceRepository.saveInstance(completedInstance)
        return true
    }
}
