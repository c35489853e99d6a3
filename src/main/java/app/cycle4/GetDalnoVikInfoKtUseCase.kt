/*
 * For each cycle chosen by a ChartFilter, builds TagPeriods pairing the cycle's info with the tags
 * logged during that cycle. Each tag maps to day offsets counted from the period start. Cycles are
 * fetched as a page, a date range or all of them, and cycles without info are dropped. Results
 * come newest period start first, and within a cycle, tags with more entries come first.
 */
package app.cycle4

import app.analytics2.TagRepository
import app.cycle3.CycleEntityRepository
import app.cycle3.TagPeriods
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import usecase.CoroutineUseCase
import javax.inject.Inject

class GetDalnoVikInfoKtUseCase @Inject constructor(
    private val tagRepository: TagRepository,
    private val cycleRepository: CycleEntityRepository,
    private val getCycleInfoUseCase: GetCycleInfoUseCase,
) : CoroutineUseCase<GetDalnoVikInfoKtUseCase.ChartFilter, List<TagPeriods>>() {

    sealed interface ChartFilter {
        data class Limited(val limit: Int, val offset: Int) : ChartFilter
        class DateRangeChartFilter : ChartFilter {
            val startDate: LocalDate
                get() = throw NullPointerException()

            val endDate: LocalDate
                get() = throw NullPointerException()
        }

        data object All : ChartFilter
    }

    /**
     * Null entries in a page are removed so every later step gets a real cycle.
     */
    private suspend fun fetchCycles(parameters: ChartFilter) = when (parameters) {
        is ChartFilter.Limited ->
            cycleRepository.getPage(parameters.limit, parameters.offset).filterNotNull()
        is ChartFilter.DateRangeChartFilter ->
            cycleRepository.getCyclesBetween(parameters.endDate, parameters.startDate)
        is ChartFilter.All ->
            cycleRepository.getAll()
    }

    /**
     * The LinkedHashMap keeps the descending entry-count order. Offsets are whole days from start,
     * so an entry two days after the period start becomes 2.
     */
    private fun groupDayOffsetsByTag(start: LocalDate, end: LocalDate) =
        LinkedHashMap(tagRepository.getTagEntitiesBetween(start, end).groupBy { it.tag }.map { (tag, tagEntities) ->
            tag to tagEntities.map { tagEntity ->
                ChronoUnit.DAYS.between(start, tagEntity.dateTime).toInt()
            }
        }.sortedByDescending { (_, days) -> days.size }.toMap())

    override suspend fun buildUseCase(parameters: ChartFilter) =
        fetchCycles(parameters).mapNotNull { cycle ->
            getCycleInfoUseCase.executeOrDefault(param = cycle, default = null)
        }.map { cycleInfo ->
            val start = cycleInfo.cycleEntity.periodStart
            // The end date is the last day of the cycle, so a 28-day cycle covers offsets 0
            // through 27.
            val end = cycleInfo.cycleEntity.periodStart.plusDays((cycleInfo.cycleLength - 1).toLong())
            TagPeriods(cycleInfo, groupDayOffsetsByTag(start, end))
        }.sortedWith { first, second ->
            // newest cycles first
            if (first.cycleInfo.cycleEntity.periodStart.isBefore(second.cycleInfo.cycleEntity.periodStart)) 1 else -1
        }
}
