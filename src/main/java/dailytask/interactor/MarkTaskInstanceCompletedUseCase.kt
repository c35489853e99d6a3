/*
 * Sets a task instance's completion flag to the given value, which can also clear it, and saves
 * the result.
 */
package dailytask.interactor

import usecase.SuspendUseCase
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskInstanceEntity

class MarkTaskInstanceCompletedUseCase(
    private val instanceRepository: TaskInstanceDao
) : SuspendUseCase<MarkTaskInstanceCompletedUseCase.Param, Unit>() {

    override suspend fun buildUseCase(param: Param) {
        // The passed entity stays unchanged; a copy with only isCompleted replaced is saved.
        val instance = param.instance.copy(isCompleted = param.isCompleted)
        instanceRepository.saveInstance(instance)
    }

    data class Param(
        val instance: TaskInstanceEntity,
        val isCompleted: Boolean
    )
}
