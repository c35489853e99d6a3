package usecase

import app.cycle3.CycleEntityRepository
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxMaybe
import org.threeten.bp.LocalDate
import app.cycle4.FindDayOfCycleUseCase as FindDayOfCycleCoroutineUseCase

/**
 * The cycle info of a date, as a Maybe: empty when no cycle covers the date. Rx form of
 * app.cycle4.FindDayOfCycleUseCase, with the count of recorded cycles.
 */
class FindDayOfCycleUseCase(
    private val findDayOfCycleUseCase: FindDayOfCycleCoroutineUseCase,
    private val cycleRepository: CycleEntityRepository
) {
    class Params(val date: LocalDate)

    fun execute(params: Params): Maybe<CycleInfo> = rxMaybe {
        val cycleDay = findDayOfCycleUseCase.executeOrDefault(
            FindDayOfCycleCoroutineUseCase.DayOfCycleParams.FindByDateParams(params.date),
            null
        ) ?: return@rxMaybe null
        val cyclesCount = cycleRepository.getAll().size
        CycleInfo(cycleDay, CycleInfo.CycleStat(cyclesCount, cycleDay.cycleInfo))
    }
}
