package usecase

import app.cycle3.Cycle
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxMaybe
import org.threeten.bp.LocalDate
import app.cycle4.FindCycleUseCase as FindCycleCoroutineUseCase

/**
 * The cycle that holds the given date, as a Maybe: empty when there is none. Rx form of
 * app.cycle4.FindCycleUseCase.
 */
class FindCycleUseCase(
    private val findCycleUseCase: FindCycleCoroutineUseCase
) {
    fun execute(param: Param): Maybe<Cycle> = rxMaybe {
        findCycleUseCase.execute(FindCycleCoroutineUseCase.FindCycleParams(param.date, param.isIgnorePredictedCycles))
    }

    data class Param(val date: LocalDate, val isIgnorePredictedCycles: Boolean)
}
