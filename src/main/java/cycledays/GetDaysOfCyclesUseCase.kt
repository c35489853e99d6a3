package cycledays

import app.cycle3.CycleDay
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle

/**
 * Every day of every cycle, one by one, from app.cycle4.GetDaysOfCyclesUseCase; its failure
 * fails the Observable.
 */
class GetDaysOfCyclesUseCase(
    private val getDaysOfCyclesUseCase: app.cycle4.GetDaysOfCyclesUseCase
) {

    fun execute(param: Void?): Observable<CycleDay> =
        rxSingle { getDaysOfCyclesUseCase(param).getOrThrow() }
            .flattenAsObservable { it }
}
