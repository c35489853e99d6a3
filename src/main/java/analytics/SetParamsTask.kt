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

    /**
     * Same as execute, for callers that save a group directly; a failure is thrown to them.
     */
    fun saveParams(params: app.paramtree.ParamGroup) = execute(params)
}
