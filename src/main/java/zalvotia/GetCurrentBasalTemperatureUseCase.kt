/*
 * Passes the repository's observeAll result straight through as a Maybe. The parameter is ignored,
 * and nothing here filters or maps the emitted entry.
 */
package zalvotia

import app.common.MaybeUseCase
import app.deeplinks.BasalTemperatureEntity
import app.deeplinks.BasalTemperatureRepository
import io.reactivex.Maybe

class GetCurrentBasalTemperatureUseCase(
        private val basalTemperatureRepository: BasalTemperatureRepository
) : MaybeUseCase<Any, BasalTemperatureEntity>() {

    override fun execute(param: Any?): Maybe<BasalTemperatureEntity> = basalTemperatureRepository
            .observeAll()
}
