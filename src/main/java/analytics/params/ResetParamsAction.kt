/*
 * Clears the parameter store by calling reset; takes and returns nothing.
 */
package analytics.params

import app.params.ParamGroupStore
import usecase.ParamUseCase

class ResetParamsAction(private val paramsService: ParamGroupStore) :
    ParamUseCase<Unit, Unit?>() {
    override fun execute(param: Unit) {
        paramsService.reset()
    }
}
