/*
 * Fetches one task instance by id from the instance DAO; the nullable result leaves absent
 * instances to callers.
 */
package dailytask.interactor

import usecase.SuspendUseCase
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskInstanceEntity

class GetTaskInstanceUseCase(
    private val instanceRepository: TaskInstanceDao
) : SuspendUseCase<Int, TaskInstanceEntity?>() {

    override suspend fun buildUseCase(param: Int) =
        instanceRepository.getInstanceById(param)
}
