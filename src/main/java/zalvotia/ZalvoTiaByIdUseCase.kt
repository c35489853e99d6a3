package zalvotia

import app.common.MaybeUseCase
import app.deeplinks.ZalvoTiaEntity
import app.deeplinks.ZalvoTiaRepository
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import ph0.i_2

class ZalvoTiaByIdUseCase(
    private val zalvoTiaRepository: ZalvoTiaRepository,
) : MaybeUseCase<Int, ZalvoTiaEntity>() {

    override fun execute(id: Int?): i_2<ZalvoTiaEntity> {
        // A null id gives a ValidationException instead of a repository query.
        if (id == null)
            return i_2.j(ValidationException("Failed to get basal temperature data: id is null"))

        // A non-null id is passed straight through with no further checks.
        return zalvoTiaRepository.get(id)
    }
}
