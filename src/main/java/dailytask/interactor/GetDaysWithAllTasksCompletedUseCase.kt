/*
 * Returns the dates in the start–end range whose loaded instances are all completed, found by
 * grouping the range's instances by date.
 */
package dailytask.interactor

import usecase.SuspendUseCase
import dailytasks.model.TaskInstanceDao
import org.threeten.bp.LocalDate

class GetDaysWithAllTasksCompletedUseCase(
    private val instanceRepository: TaskInstanceDao
) : SuspendUseCase<GetDaysWithAllTasksCompletedUseCase.Param, Set<LocalDate>>() {

    override suspend fun buildUseCase(param: Param): Set<LocalDate> {
        // A date with no instances forms no group, so it is never returned.
        return instanceRepository.getInstancesBetween(param.start, param.end)
            .groupBy { it.date }
            .filter { (_, instances) -> instances.all { it.isCompleted } }
            .keys
    }

    data class Param(
        val start: LocalDate,
        val end: LocalDate
    )
}
