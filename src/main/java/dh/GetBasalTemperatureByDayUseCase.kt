package dh

import org.threeten.bp.LocalDate
import storage.MaybeUseCase
import io.reactivex.Maybe
import zalvotia.BasalTemperatureDao
import zalvotia.BasalTemperatureEntity

/**
 * The basal temperature stored for one day; completes empty when that day has none.
 */
class GetBasalTemperatureByDayUseCase(private val basalTemperatureRepository: BasalTemperatureDao) : MaybeUseCase<LocalDate, BasalTemperatureEntity>() {

    override fun doExecute(date: LocalDate?): Maybe<BasalTemperatureEntity> {
        if (date == null) return Maybe.empty()
        return basalTemperatureRepository.observeByDate(date)
    }
}
