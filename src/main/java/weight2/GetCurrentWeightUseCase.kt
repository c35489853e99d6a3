package weight2

import io.reactivex.Maybe
import storage.MaybeUseCase
import weight.WeightEntity
import weight.WeightRepository
import javax.inject.Inject

class GetCurrentWeightUseCase @Inject constructor(
    private val weightRepository: WeightRepository
) : MaybeUseCase<Any?, WeightEntity>() {

    /**
     * The parameter is ignored. Emissions come straight from the repository's observeWeights.
     */
    override fun doExecute(param: Any?): Maybe<WeightEntity> = weightRepository.observeWeights()
}
