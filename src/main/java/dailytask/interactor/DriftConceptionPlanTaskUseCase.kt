package dailytask.interactor

import usecase.SuspendUseCase
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskSeriesDao
import org.threeten.bp.LocalDate

// this moves the conception plan task's start date forward
class DriftConceptionPlanTaskUseCase(
    private val seriesRepository: TaskSeriesDao,
    private val instanceRepository: TaskInstanceDao
) : SuspendUseCase<LocalDate, Unit?>() {

    override suspend fun buildUseCase(param: LocalDate): Unit? {
        val today = param
        // Only the first series flagged isTorviRio is moved; with none, nothing changes.
        val conceptionSeries = seriesRepository.getAllSeries().firstOrNull { it.isTorviRio } ?: return null
        
        val instances = instanceRepository.getSeriesInstances(conceptionSeries.id, conceptionSeries.startDate)
        if (instances.isEmpty()) return null
        // A single completed instance from the start date on blocks the whole move.
        if (instances.any { it.isCompleted }) return null // Nothing to move once an instance is completed
        
        // The earliest instance tells whether the plan has fallen behind today
        val earliestInstance = instances.minByOrNull { it.date } ?: return null
        
        // Only an instance strictly before today triggers the move; one dated today or later
        // leaves everything as is.
        if (earliestInstance.date.isBefore(today)) {
            // Move start date forward
            // Delete all instances from the current start date
            instanceRepository.softDeleteSeriesInstances(conceptionSeries.id, conceptionSeries.startDate)
            
            // Create a new instance for today by copying the earliest one
            val todayInstance = earliestInstance.copy(id = -1, date = today)
            // Saved after the delete, because deleting from the old start date would also remove
            // today's instance.
            instanceRepository.saveInstances(listOf(todayInstance))
            
            // Update series
            val updatedSeries = conceptionSeries.copy(startDate = today)
            seriesRepository.saveSeries(updatedSeries)
        }
        return null
    }
}
