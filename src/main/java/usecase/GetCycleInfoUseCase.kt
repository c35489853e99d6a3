package usecase

import app.cycle3.Cycle
import app.cycle3.CycleInfo
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxMaybe
import app.cycle4.GetCycleInfoUseCase as GetCycleInfoCoroutineUseCase

/**
 * The info (lengths, ovulation day, ...) of one cycle, as a Maybe: empty when there is none. Rx
 * form of app.cycle4.GetCycleInfoUseCase.
 */
class GetCycleInfoUseCase(
    private val getCycleInfoUseCase: GetCycleInfoCoroutineUseCase
) {
    fun execute(cycleEntity: Cycle): Maybe<CycleInfo> = rxMaybe {
        getCycleInfoUseCase.execute(cycleEntity)
    }
}
