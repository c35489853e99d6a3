package app.elsator

import usecase.ParamUseCase
import cycle.forecast.ForecastStore
import javax.inject.Inject

class ClearElsaTorUseCase @Inject constructor(
    private val elsaTorRepository: ForecastStore,
) : ParamUseCase<Unit, Unit>() {

    override fun execute(param: Unit) {
        // Empties the store that both get use cases read from.
        elsaTorRepository.clear()
    }
}
