/*
 * Hands back whatever forecast the store currently holds, or null when it holds none; nothing is
 * generated here.
 */
package app.elsator

import usecase.ParamUseCase
import cycle.forecast.ForecastStore
import cycle.forecast.Forecast

class GetForecastUseCase(
    private val forecastRepository: ForecastStore,
) : ParamUseCase<Unit, Forecast?>() {

    /**
     * Reads the stored forecast without generating one.
     */
    override fun execute(param: Unit): Forecast? =
        forecastRepository.get()
}
