/*
 * Deletes the task instances on the single date six months before the given date, as computed by
 * DateShifter.
 */
package dailytask.interactor

import usecase.SuspendUseCase
import dailytasks.model.DateShifter
import dailytasks.model.TaskInstanceDao
import org.threeten.bp.LocalDate

class PruneTaskInstancesUseCase(
    private val instanceRepository: TaskInstanceDao
): SuspendUseCase<LocalDate, Unit>() {

    override suspend fun buildUseCase(param: LocalDate) {
        val sixMonthsBefore = DateShifter.sixMonthsBefore(param)
        // Only that one day's instances are deleted, not every date before it.
        instanceRepository.deleteInstancesOnDate(sixMonthsBefore)
    }
}
