/*
 * Looks up one basal temperature entry by id through the repository as a Maybe. A null id becomes
 * a ValidationException error and the repository is never called.
 */
package zalvotia

import app.common.MaybeUseCase
import app.deeplinks.BasalTemperatureEntity
import app.deeplinks.BasalTemperatureRepository
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Maybe

class BasalTemperatureByIdUseCase(
    private val basalTemperatureRepository: BasalTemperatureRepository,
) : MaybeUseCase<Int, BasalTemperatureEntity>() {

    override fun execute(id: Int?): Maybe<BasalTemperatureEntity> {
        // The error travels inside the Maybe, so subscribers get it through onError and not as a
        // thrown exception.
        if (id == null)
            return Maybe.error(ValidationException("Failed to get basal temperature data: id is null"))

        return basalTemperatureRepository.get(id)
    }
}
