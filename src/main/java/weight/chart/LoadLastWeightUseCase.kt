/*
 * Returns the most recent weight entry from the repository, or null, from a suspend call that
 * ignores its parameter.
 */
package weight.chart

import app.payments.WeightEntity
import app.payments.WeightRepository
import usecase.CoroutineUseCase

class LoadLastWeightUseCase(private val weightRepository: WeightRepository) : CoroutineUseCase<Any?, WeightEntity?>() {

    override suspend fun execute(param: Any?): WeightEntity? {
        return weightRepository.fetchLatest()
    }
}
