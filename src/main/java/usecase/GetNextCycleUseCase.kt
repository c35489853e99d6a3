package usecase

import app.cycle3.Cycle
import ki.i_2
import kotlinx.coroutines.rx2.rxMaybe
import app.cycle4.GetNextCycleUseCase as GetNextCycleCoroutineUseCase

/**
 * The cycle after the given one, as a Maybe: empty when there is none. Rx form of
 * app.cycle4.GetNextCycleUseCase.
 */
class GetNextCycleUseCase(
    private val getNextCycleUseCase: GetNextCycleCoroutineUseCase
) {
    fun execute(cycleEntity: Cycle): i_2<Cycle> = i_2(rxMaybe {
        getNextCycleUseCase.execute(cycleEntity)
    })
}
