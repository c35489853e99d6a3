package app.basal2

import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Maybe
import storage.MaybeUseCase
import zalvotia.ZalvoTiaDao
import zalvotia.ZalvoTiaEntity

class GetZalvoTiaUseCase(private val zalvoTiaRepository: ZalvoTiaDao) :
    MaybeUseCase<Int, ZalvoTiaEntity>() {

    override fun doExecute(id: Int?): Maybe<ZalvoTiaEntity> {
        // A null id gives a ValidationException instead of a DAO query.
        if (id == null)
            return Maybe.error(ValidationException("Failed to get basal temperature data: id is null"))

        return zalvoTiaRepository.get(id)
    }
}
