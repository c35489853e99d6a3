package app.basal2

import io.reactivex.Single
import storage.UseCase
import zalvotia.BasalTemperatureDao
import zalvotia.BasalTemperatureEntity

class GetAllBasalTemperaturesUseCase(private val basalTemperatureRepository: BasalTemperatureDao) :
    UseCase<Any?, Single<List<BasalTemperatureEntity>>>() {

    /**
     * The param is ignored, and every stored temperature is returned.
     */
    override fun doExecute(param: Any?): Single<List<BasalTemperatureEntity>> = basalTemperatureRepository.all
}
