/*
 * Decides whether a task counts as one of several open tasks. A conception-plan task or a pregnant
 * profile always yields true.
 */
package dailytask.interactor

import app.onboarding4.GetProfileUseCase
import dailytasks.model.DayTask
import usecase.ParamUseCase

class MultipleOpenTasksUseCase(
    private val getProfileUseCase: GetProfileUseCase,
) : ParamUseCase<MultipleOpenTasksUseCase.Param, Boolean>() {

    override fun execute(params: Param): Boolean {
        if (params.task.isConceptionPlan) return true
        val profile = getProfileUseCase.execute(null)
        // A missing profile counts as not pregnant and falls through to the count.
        if (profile?.isPregnant() == true) return true
        val uncompletedTasks = params.dayTasks.filter { !it.instance.isCompleted && !it.isConceptionPlan }
        // For example, two open regular tasks give 2 > 1, which is true, while one gives false.
        return uncompletedTasks.size > 1
    }

    data class Param(
        val dayTasks: List<DayTask>,
        val task: DayTask,
    )
}
