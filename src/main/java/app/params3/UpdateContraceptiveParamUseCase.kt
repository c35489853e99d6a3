/*
 * Turns one contraceptive-related answer into ProductParams cycle info and saves it through
 * SetParamsTask. The sealed ContraceptiveParam lets a caller send either the usage flag or a
 * weight, and the when chooses which single field is set.
 */
package app.params3

import analytics.SetParamsTask
import app.params2.ProductParams
import usecase.SafeUseCase

class UpdateContraceptiveParamUseCase(
    private val updateParamsUseCase: SetParamsTask,
) : SafeUseCase<UpdateContraceptiveParamUseCase.ContraceptiveParam, Unit>() {

    protected override fun execute(param: ContraceptiveParam) = updateContraceptive(param)

    private fun updateContraceptive(param: ContraceptiveParam) {
        val params: ProductParams = when (param) {
            is ContraceptiveParam.Contraceptive -> {
                ProductParams().withCycleInfo(
                    isUsingContraceptive = param.isUsing
                )
            }
            is ContraceptiveParam.Weight -> {
                ProductParams().withCycleInfo(
                    weight = param.value.toInt()
                )
            }
        }
        updateParamsUseCase.saveParams(params = params)
    }

    sealed interface ContraceptiveParam {

        data class Contraceptive(val isUsing: Boolean) : ContraceptiveParam

        data class Weight(val value: Float) : ContraceptiveParam
    }
}
