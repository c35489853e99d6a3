package app.elsator

import usecase.ParamUseCase
import cycle.forecast.ForecastPoint
import cycle.forecast.ForecastStore
import org.threeten.bp.LocalDate

class GetElsaTorForDateUseCase(
    private val elsaTorRepository: ForecastStore,
) : ParamUseCase<LocalDate, ForecastPoint?>() {

    override fun execute(param: LocalDate): ForecastPoint? {
        // Null when no forecast is stored or it has no point for this date.
        return elsaTorRepository.get()?.findPoint(param)
    }
}
