package country.params

import analytics.params.SaveParamsAction
import app.analytics.params.ProductParams
import usecase.ParamUseCase
import kotlin.math.roundToInt
import javax.inject.Inject

/**
 * Sends one onboarding answer to the product params: whether the user uses birth control, or her
 * weight in kilograms.
 */
class UpdateParamsUseCase @Inject constructor(
    private val updateParamsUseCase: SaveParamsAction,
) : ParamUseCase<UpdateParamsUseCase.Params, Unit>() {

    public override fun execute(param: Params) {
        val params = when (param) {
            is Params.BirthControl -> ProductParams().withCycleInfo(isUsingContraceptive = param.isUsingBirthControl)
            is Params.Weight -> ProductParams().withCycleInfo(weight = param.weight.roundToInt())
        }
        updateParamsUseCase.executeCatching(params).getOrThrow()
    }

    sealed class Params {
        data class BirthControl(val isUsingBirthControl: Boolean) : Params()
        data class Weight(val weight: Float) : Params()
    }
}
