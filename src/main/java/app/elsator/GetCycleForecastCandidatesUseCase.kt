/*
 * Groups a cycle's dates by phase into forecast candidates, starting at a given date. Each day
 * from the period start through the cycle length gets its phase and a flag for menstruation days
 * that the cycle info reports as fertile. Any phase with such a day is dropped whole. Ovulation
 * days, late luteal days and days before the start date are also left out, and the rest are
 * collected per phase in date order. Missing cycle info yields null.
 */
package app.elsator

import app.cycle4.GetCycleInfoUseCase
import usecase.SuspendUseCase
import app.cycle3.CycleInfo
import app.cycle3.CyclePhase
import app.cycle3.Cycle as DateRange
import app.cycle3.LutealPhase
import cycle.forecast.CycleForecastCandidates
import org.threeten.bp.LocalDate

class GetCycleForecastCandidatesUseCase(
    private val getCycleInfoUseCase: GetCycleInfoUseCase,
) : SuspendUseCase<GetCycleForecastCandidatesUseCase.Param, CycleForecastCandidates?>() {

    override suspend fun buildUseCase(param: Param): CycleForecastCandidates? {
        val info = getCycleInfoUseCase.executeOrDefault(param.cycle, null)
            ?: return null

        val start = param.cycle.periodStart

        // Day index 0 is periodStart, so a cycleLength of 28 yields dates from periodStart through
        // periodStart plus 27 days.
        val days = (0 until info.cycleLength).map { dayIndex ->
            val date = start.plusDays(dayIndex.toLong())
            val phase = info.getPhaseInfo(dayIndex).second
            DayInfo(
                date = date,
                phase = phase,
                isOverlap = phase.isFertileOverlap(info, date, dayIndex),
            )
        }

        // Phases that have any overlapping day are left out of the candidates
        val overlapPhases = days
            .asSequence()
            .filter { it.isOverlap }
            .map { it.phase }
            .toSet()

        // mutableMapOf keeps insertion order, so phases appear in the order of their first kept
        // day.
        val map = mutableMapOf<CyclePhase, MutableList<LocalDate>>()

        days
            .asSequence()
            .filter { it.isNotBeforeFrom(param) }
            .filter { it.isPhaseNotNone() }
            .filter { it.isNotPhaseOfType() }
            .filter { it.isNotInSet(overlapPhases) }
            .forEach { day ->
                map.getOrPut(day.phase) { mutableListOf() }
                    .add(day.date)
            }

        return CycleForecastCandidates(map)
    }

    data class Param(val cycle: DateRange, val from: LocalDate)
}

/**
 * The bound is inclusive: a day equal to from is kept.
 */
private fun DayInfo.isNotBeforeFrom(param: GetCycleForecastCandidatesUseCase.Param) =
    !date.isBefore(param.from)

private fun DayInfo.isPhaseNotNone() = phase != CyclePhase.OvulationPhase

private fun DayInfo.isNotPhaseOfType() =
    phase != CyclePhase.LutealPhase(LutealPhase.LateLuteal)

private fun DayInfo.isNotInSet(set: Set<CyclePhase>) =
    phase !in set

private fun CyclePhase.isFertileOverlap(
    info: CycleInfo,
    date: LocalDate,
    dayOfCycle: Int,
): Boolean {
    // Only period days can count as overlapping.
    return this == CyclePhase.MenstruationPhase && info.getCycleDay(date, dayOfCycle).isFertile
}

private data class DayInfo(
    val date: LocalDate,
    val phase: CyclePhase,
    val isOverlap: Boolean,
)
