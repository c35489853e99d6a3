/*
 * Fetches one basal temperature by id as a Maybe: a null id fails at once, and any other id goes
 * straight to the DAO.
 */
package app.basal2

import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Maybe
import storage.MaybeUseCase
import zalvotia.BasalTemperatureDao
import zalvotia.BasalTemperatureEntity

class GetBasalTemperatureUseCase(private val basalTemperatureRepository: BasalTemperatureDao) :
    MaybeUseCase<Int, BasalTemperatureEntity>() {

    override fun doExecute(id: Int?): Maybe<BasalTemperatureEntity> {
        // A null id gives a ValidationException instead of a DAO query.
        if (id == null)
            return Maybe.error(ValidationException("Failed to get basal temperature data: id is null"))

        // The DAO's Maybe is returned as is, with no mapping or extra error handling.
        return basalTemperatureRepository.get(id)
    }
}
