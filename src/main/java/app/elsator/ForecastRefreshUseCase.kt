/*
 * Brings the stored forecast up to date for a given day. A forced refresh empties the store first,
 * so the following read finds nothing and generation runs; otherwise an existing forecast with
 * points is synced.
 */
package app.elsator

import cycle.forecast.ForecastStore
import cycle.forecast.Forecast
import usecase.SuspendUseCase
import org.threeten.bp.LocalDate

class ForecastRefreshUseCase(
    private val forecastRepository: ForecastStore,
    private val generateForecastUseCase: GenerateForecastUseCase,
    private val syncForecastUseCase: SyncForecastUseCase
) : SuspendUseCase<ForecastRefreshUseCase.Param, Forecast?>() {

    data class Param(
        val today: LocalDate,
        val forceRegenerate: Boolean
    )

    override suspend fun buildUseCase(param: Param): Forecast? {
        if (param.forceRegenerate) {
            forecastRepository.clear()
        }

        val forecast = forecastRepository.get()
        /**
         * A null forecast and one with an empty point list both lead to generation.
         */
        return if (forecast?.points.isNullOrEmpty()) {
            generateForecastUseCase.execute(GenerateForecastUseCase.Param(param.today), null)
        } else {
            syncForecastUseCase.execute(SyncForecastUseCase.Param(param.today), null)
        }
    }
}
