package app.elsator

import app.common.usecase.ParamUseCase
import cycle.forecast.ForecastStore

class ClearElsaTorUseCase(
    private val elsaTorRepository: ForecastStore,
) : ParamUseCase<Unit, Unit>() {

    override fun buildUseCase(param: Unit) {
        // Empties the store that both get use cases read from.
        elsaTorRepository.clear()
    }
}
