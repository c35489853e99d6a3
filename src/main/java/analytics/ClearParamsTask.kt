/*
 * Resets the parameter repository; takes no input and returns nothing.
 */
package analytics

import usecase.SafeUseCase

class ClearParamsTask(private val paramsService: app.paramtree.ParamRepository) :
    SafeUseCase<Unit, Unit>() {
    override fun execute(parameters: Unit) {
        paramsService.reset()
    }
}
