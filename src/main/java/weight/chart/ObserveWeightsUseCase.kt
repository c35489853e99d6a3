/*
 * Hands back the repository's Maybe of all weight entries as it is; the parameter is ignored.
 */
package weight.chart

import app.common.MaybeUseCase
import app.payments.WeightEntity
import app.payments.WeightRepository
import io.reactivex.Maybe

class ObserveWeightsUseCase(private val weightRepository: WeightRepository) : MaybeUseCase<Any?, WeightEntity>() {

    override fun execute(param: Any?): Maybe<WeightEntity> {
        return weightRepository.observeAll()
    }
}
