package zalvotia

import app.common.MaybeUseCase
import app.deeplinks.ZalvoTiaEntity
import app.deeplinks.ZalvoTiaRepository
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Maybe

class ZalvoTiaByIdUseCase(
    private val zalvoTiaRepository: ZalvoTiaRepository,
) : MaybeUseCase<Int, ZalvoTiaEntity>() {

    override fun execute(id: Int?): Maybe<ZalvoTiaEntity> {
        // A null id gives a ValidationException instead of a repository query.
        if (id == null)
            return Maybe.error(ValidationException("Failed to get basal temperature data: id is null"))

        // A non-null id is passed straight through with no further checks.
        return zalvoTiaRepository.get(id)
    }
}
