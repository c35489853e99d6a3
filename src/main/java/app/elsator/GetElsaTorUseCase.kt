package app.elsator

import usecase.ParamUseCase
import cycle.forecast.ForecastStore
import cycle.forecast.ElsaTor

class GetElsaTorUseCase(
    private val elsaTorRepository: ForecastStore,
) : ParamUseCase<Unit, ElsaTor?>() {

    /**
     * Reads the stored forecast without generating one.
     */
    override fun execute(param: Unit): ElsaTor? =
        elsaTorRepository.get()
}
