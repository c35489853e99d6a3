/*
 * Builds a forecast by sampling candidate days from a chain of cycles, then saves it to the store
 * and returns it. The next three cycles are collected first, and if fewer than three exist the
 * result is null. The anchor is the current cycle, or else the first future cycle with at least
 * two non-empty phases. The anchor is sampled with the true flag and every remaining cycle with
 * false. All candidates are taken from today onward.
 */
package app.elsator

import usecase.SuspendUseCase
import app.cycle4.GetNextCycleUseCase
import app.cycle3.CycleEntityRepository
import app.cycle3.Cycle as DateRange
import cycle.forecast.ForecastPointSampler
import cycle.forecast.ForecastStore
import cycle.forecast.Forecast
import kotlin.random.Random
import org.threeten.bp.LocalDate

class GenerateForecastUseCase(
    private val cycleRepository: CycleEntityRepository,
    private val getNextCycleUseCase: GetNextCycleUseCase,
    private val getCycleForecastCandidatesUseCase: GetCycleForecastCandidatesUseCase,
    private val forecastRepository: ForecastStore,
    random: Random = Random.Default,
) : SuspendUseCase<GenerateForecastUseCase.Param, Forecast?>() {

    private val candidateSelector = ForecastPointSampler(random)

    override suspend fun buildUseCase(param: Param): Forecast? {
        val today = param.today
        val currentCycle = cycleRepository.getByDate(today) ?: return null

        val futureCycles = collectFutureCycles(currentCycle)
        // A partial chain, such as only two next cycles found, ends here with null and nothing
        // stored.
        if (futureCycles.size < 3) return null

        var anchorCycle = currentCycle
        var remaining = futureCycles
        val anchorCandidates = getCandidates(anchorCycle, today)

        // Without enough candidates in the current cycle, anchor on the first future cycle that has them
        if (candidateSelector.countNonEmptyPhases(anchorCandidates) < 2) {
            // Example: with futures A, B and C where only B qualifies, B becomes the anchor, A and
            // C stay in remaining, and the current cycle is dropped.
            val nextSuitable = futureCycles.firstOrNull {
                candidateSelector.countNonEmptyPhases(getCandidates(it, today)) >= 2
            } ?: return null
            anchorCycle = nextSuitable
            remaining = futureCycles.filter { it != anchorCycle }
        }

        // The anchor's points come first in the list, followed by the remaining cycles in chain
        // order.
        val result = candidateSelector.generate(getCandidates(anchorCycle, today), true).toMutableList()
        remaining.forEach { cycle ->
            val candidates = getCandidates(cycle, today)
            result += candidateSelector.generate(candidates, false)
        }

        val forecast = Forecast(result)
        forecastRepository.setForecast(forecast)
        return forecast
    }

    private suspend fun collectFutureCycles(current: DateRange): List<DateRange> {
        val result = mutableListOf<DateRange>()
        var base = current
        repeat(3) {
            // A null next cycle stops the chain early and returns what was collected so far.
            val next = getNextCycleUseCase.executeOrDefault(base, null) ?: return result
            result += next
            base = next
        }
        return result
    }

    private suspend fun getCandidates(cycle: DateRange, from: LocalDate) = getCycleForecastCandidatesUseCase.execute(
        GetCycleForecastCandidatesUseCase.Param(
            cycle, from
        ),
        null
    )

    companion object

    data class Param(val today: LocalDate)
}
