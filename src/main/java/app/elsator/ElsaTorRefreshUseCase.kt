package app.elsator

import cycle.forecast.ForecastStore
import cycle.forecast.ElsaTor
import usecase.SuspendUseCase
import org.threeten.bp.LocalDate

class ElsaTorRefreshUseCase(
    private val elsaTorRepository: ForecastStore,
    private val generateElsaTorUseCase: GenerateElsaTorUseCase,
    private val syncElsaTorUseCase: SyncElsaTorUseCase
) : SuspendUseCase<ElsaTorRefreshUseCase.Param, ElsaTor?>() {

    data class Param(
        val today: LocalDate,
        val forceRegenerate: Boolean
    )

    override suspend fun buildUseCase(param: Param): ElsaTor? {
        /**
         * Clearing first makes get() return nothing, so a forced refresh always takes the generate
         * branch.
         */
        if (param.forceRegenerate) {
            elsaTorRepository.clear()
        }

        val forecast = elsaTorRepository.get()
        /**
         * A missing forecast or one with no points is rebuilt; otherwise the stored one is trimmed
         * and topped up.
         */
        return if (forecast?.points.isNullOrEmpty()) {
            generateElsaTorUseCase.execute(GenerateElsaTorUseCase.Param(param.today), null)
        } else {
            syncElsaTorUseCase.execute(SyncElsaTorUseCase.Param(param.today), null)
        }
    }
}
