/*
 * Adds the given parameter group to the store, with the constructor marked for dependency
 * injection.
 */
package analytics.params

import app.params.ParamGroup
import app.params.ParamGroupStore
import usecase.ParamUseCase
import javax.inject.Inject

class SaveParamsAction @Inject constructor(private val paramsService: ParamGroupStore) :
    ParamUseCase<ParamGroup, Unit?>() {
    override fun execute(param: ParamGroup) {
        paramsService.addGroup(param)
    }
}
