package cycleusecase

import app.cycle3.CyclePhase
import app.cycle4.FindCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import kotlinx.coroutines.runBlocking
import org.threeten.bp.LocalDate
import storage.SyncUseCase

/**
 * The cycle phase that follows the phase of the given day of the current cycle (days counted from
 * 0, the first day of the period). Phases are told apart by their key, so the next phase is the
 * first later day of the cycle whose key differs; past the cycle's last phase comes the next
 * period. Without a current cycle or its info the use case fails, and callers get their default.
 */
class FindNextCyclePhaseUseCase(
    private val findCycleUseCase: FindCycleUseCase,
    private val getCycleInfoUseCase: GetCycleInfoUseCase,
) : SyncUseCase<Int, CyclePhase>() {

    override fun doExecute(param: Int?): CyclePhase = runBlocking {
        val dayOfCycle = requireNotNull(param) { "dayOfCycle is required" }
        val cycle = findCycleUseCase.execute(FindCycleUseCase.FindCycleParams(LocalDate.now(), false))
            ?: error("No current cycle")
        val cycleInfo = getCycleInfoUseCase.execute(cycle) ?: error("No info for the current cycle")
        val currentKey = cycleInfo.getPhaseInfo(dayOfCycle).second.key
        (dayOfCycle + 1 until cycleInfo.cycleLength)
            .map { cycleInfo.getPhaseInfo(it).second }
            .firstOrNull { it.key != currentKey }
            ?: CyclePhase.MenstruationPhase
    }
}
