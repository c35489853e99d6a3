package app.basal2

import io.reactivex.Single
import storage.UseCase
import zalvotia.ZalvoTiaDao
import zalvotia.ZalvoTiaEntity

class GetAllBasalTemperaturesUseCase(private val zalvoTiaRepository: ZalvoTiaDao) :
    UseCase<Any?, Single<List<ZalvoTiaEntity>>>() {

    /**
     * The param is ignored, and every stored temperature is returned.
     */
    override fun doExecute(param: Any?): Single<List<ZalvoTiaEntity>> = zalvoTiaRepository.all
}
