/*
 * Returns every stored basal temperature entry as a Single by passing the call straight to the
 * repository's getAll. The parameter is ignored, so any value or null behaves the same.
 */
package zalvotia

import app.common.SingleValueUseCase
import app.deeplinks.BasalTemperatureEntity
import app.deeplinks.BasalTemperatureRepository
import io.reactivex.Single

class BasalTemperatureListUseCase(
    private val basalTemperatureRepository: BasalTemperatureRepository,
) : SingleValueUseCase<Any, List<BasalTemperatureEntity>>() {

    override fun execute(param: Any?): Single<List<BasalTemperatureEntity>> = basalTemperatureRepository.getAll()
}
