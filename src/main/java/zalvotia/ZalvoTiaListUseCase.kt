package zalvotia

import app.common.SingleValueUseCase
import app.deeplinks.ZalvoTiaEntity
import app.deeplinks.ZalvoTiaRepository
import io.reactivex.Single

class ZalvoTiaListUseCase(
    private val zalvoTiaRepository: ZalvoTiaRepository,
) : SingleValueUseCase<Any, List<ZalvoTiaEntity>>() {

    /**
     * The param is ignored, and every stored entry is returned.
     */
    override fun execute(param: Any?): Single<List<ZalvoTiaEntity>> = zalvoTiaRepository.getAll()
}
