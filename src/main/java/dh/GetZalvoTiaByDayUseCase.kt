package dh

import org.threeten.bp.LocalDate
import storage.MaybeUseCase
import io.reactivex.Maybe
import zalvotia.ZalvoTiaDao
import zalvotia.ZalvoTiaEntity

/**
 * The basal temperature stored for one day; completes empty when that day has none.
 */
class GetZalvoTiaByDayUseCase(private val zalvoTiaRepository: ZalvoTiaDao) : MaybeUseCase<LocalDate, ZalvoTiaEntity>() {

    override fun doExecute(date: LocalDate?): Maybe<ZalvoTiaEntity> {
        if (date == null) return Maybe.empty()
        return zalvoTiaRepository.observeByDate(date)
    }
}
