/*
 * Empties the forecast store by calling its clear method; the Unit parameter carries no data.
 */
package app.elsator

import usecase.ParamUseCase
import cycle.forecast.ForecastStore
import javax.inject.Inject

class ClearForecastUseCase @Inject constructor(
    private val forecastRepository: ForecastStore,
) : ParamUseCase<Unit, Unit>() {

    override fun execute(param: Unit) {
        forecastRepository.clear()
    }
}
