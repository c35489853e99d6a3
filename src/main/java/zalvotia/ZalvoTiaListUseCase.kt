package zalvotia

import app.common.SingleValueUseCase
import app.deeplinks.ZalvoTiaEntity
import app.deeplinks.ZalvoTiaRepository
import ph0.s_2

class ZalvoTiaListUseCase(
    private val zalvoTiaRepository: ZalvoTiaRepository,
) : SingleValueUseCase<Any, List<ZalvoTiaEntity>>() {

    /**
     * The param is ignored, and every stored entry is returned.
     */
    override fun execute(param: Any?): s_2<List<ZalvoTiaEntity>> = zalvoTiaRepository.getAll()
}
