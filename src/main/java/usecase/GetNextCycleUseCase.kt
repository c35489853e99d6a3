package usecase

import app.cycle3.Cycle
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxMaybe
import app.cycle4.GetNextCycleUseCase as GetNextCycleCoroutineUseCase

/**
 * The cycle after the given one, as a Maybe: empty when there is none. Rx form of
 * app.cycle4.GetNextCycleUseCase.
 */
class GetNextCycleUseCase(
    private val getNextCycleUseCase: GetNextCycleCoroutineUseCase
) {
    fun execute(cycleEntity: Cycle): Maybe<Cycle> = rxMaybe {
        getNextCycleUseCase.execute(cycleEntity)
    }
}
