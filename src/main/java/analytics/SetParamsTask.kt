package analytics

import usecase.SafeUseCase

/**
 * Hands a parameter group to the repository in one call.
 */
class SetParamsTask(private val paramsService: app.paramtree.ParamRepository) :
    SafeUseCase<app.paramtree.ParamGroup, Unit>() {
    override fun execute(parameters: app.paramtree.ParamGroup) {
        paramsService.applyGroup(parameters)
    }
}
