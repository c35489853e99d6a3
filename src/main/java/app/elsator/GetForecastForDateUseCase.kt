/*
 * Looks up the point for a date in the stored forecast, giving null when nothing is stored or no
 * point matches.
 */
package app.elsator

import usecase.ParamUseCase
import cycle.forecast.ForecastPoint
import cycle.forecast.ForecastStore
import org.threeten.bp.LocalDate

class GetForecastForDateUseCase(
    private val forecastRepository: ForecastStore,
) : ParamUseCase<LocalDate, ForecastPoint?>() {

    override fun execute(param: LocalDate): ForecastPoint? {
        return forecastRepository.get()?.findPoint(param)
    }
}
