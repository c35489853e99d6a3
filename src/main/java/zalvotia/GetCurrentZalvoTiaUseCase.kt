package zalvotia

import app.common.MaybeUseCase
import app.deeplinks.ZalvoTiaEntity
import app.deeplinks.ZalvoTiaRepository
import io.reactivex.Maybe

class GetCurrentZalvoTiaUseCase(
        private val zalvoTiaRepository: ZalvoTiaRepository
) : MaybeUseCase<Any, ZalvoTiaEntity>() {

    /**
     * The parameter is ignored. Emissions come straight from the repository's observeAll.
     */
    override fun execute(param: Any?): Maybe<ZalvoTiaEntity> = zalvoTiaRepository
            .observeAll()
}
