/*
 * Checks whether a parameter name is among the store's names, returning true if present.
 */
package analytics.params

import app.params.ParamGroupStore
import usecase.ParamUseCase

class ParamExistsCheck(private val paramsService: ParamGroupStore) :
    ParamUseCase<String, Boolean?>() {
    override fun execute(param: String): Boolean {
        return paramsService.names.contains(param)
    }
}
