/*
 * Builds the data for a basal temperature chart covering one cycle. A RangeRequest is turned into
 * a date range by finding the cycle that covers a pivot date. When no cycle is found, the range
 * falls back to a span sized by the profile's cycle length. Temperatures stored within that range
 * are reduced to one value per date and averaged, then packed into a BasalTemperatureChartItem. A
 * missing profile makes the build throw ValidationException.
 */
package zalvotia

import app.cycle3.CycleInfo
import app.cycle4.FindCycleUseCase
import app.cycle4.FindCycleUseCase.FindCycleParams
import app.cycle4.GetCycleInfoUseCase
import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import kotlin.math.round
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import usecase.SuspendUseCase as CoroutineUseCase

class GetChartBasalTemperaturesUseCase constructor(
    private val basalTemperatureRepository: BasalTemperatureDao,
    private val findCycleUseCase: FindCycleUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val getCycleInfoUseCase: GetCycleInfoUseCase,
) : CoroutineUseCase<GetChartBasalTemperaturesUseCase.RangeRequest, BasalTemperatureChartItem>() {

    /**
     * Returns 0 for an empty list. Otherwise the mean is rounded to a whole number unless its
     * fractional part is exactly 0.5, so 36.5 stays 36.5 while 36.4 becomes 36.0.
     */
    private fun averageTemperature(listOfTempForAvg: List<BasalTemperatureEntity>): Float {
        val temperaturesSum = listOfTempForAvg.map { it.value }.sum()

        val result = if (listOfTempForAvg.isEmpty()) {
            0f
        } else {
            val average = (temperaturesSum / (listOfTempForAvg.size))

            //to not round .5
            if (average - average.toInt() == 0.5f) {
                average
            } else {
                round(average)
            }
        }
        return result
    }

    /**
     * Each variant picks a pivot date: the given date for Current and CurrentRange, the day after
     * endDate for Next, and the day before startDate for Prev. A cycle covering the pivot supplies
     * the bounds; otherwise a fallback span is used, e.g. Next with endDate March 10 and
     * cycleLength 28 gives March 11 to April 7.
     */
    private suspend fun getDateRange(param: RangeRequest, cycleLength: Long): ResultRange =
        when (param) {
            is RangeRequest.Current -> {
                val cycleInfo = findCycleInfo(param.cycleDate)
                cycleInfo?.let {
                    val startDate = getCycleStart(cycleInfo)
                    val endDate = getCycleEnd(cycleInfo)
                    ResultRange(
                        startDate = startDate,
                        endDate = endDate,
                        cycle = cycleInfo
                    )
                } ?: ResultRange(startDate = LocalDate.now(), endDate = LocalDate.now().plusDays(cycleLength - 1))
            }

            is RangeRequest.Next -> {
                val date = param.endDate.plusDays(1)
                val cycleInfo = findCycleInfo(date)

                cycleInfo?.let {
                    val startDate = getCycleStart(cycleInfo)
                    val endDate = getCycleEnd(cycleInfo)
                    ResultRange(
                        startDate = startDate,
                        endDate = endDate,
                        cycle = cycleInfo
                    )
                } ?: ResultRange(
                    startDate = param.endDate.plusDays(1),
                    endDate = param.endDate.plusDays(cycleLength)
                )
            }

            is RangeRequest.Prev -> {
                val date = param.startDate.minusDays(1)
                val cycleInfo = findCycleInfo(date)

                cycleInfo?.let {
                    val startDate = getCycleStart(cycleInfo)
                    val endDate = getCycleEnd(cycleInfo)
                    ResultRange(
                        startDate = startDate,
                        endDate = endDate,
                        cycle = cycleInfo
                    )
                } ?: ResultRange(
                    startDate = param.startDate.minusDays(cycleLength),
                    endDate = param.startDate.minusDays(1)
                )
            }

            is RangeRequest.CurrentRange -> {
                val cycleInfo = findCycleInfo(param.startDate)

                cycleInfo?.let {
                    val startDate = getCycleStart(cycleInfo)
                    val endDate = getCycleEnd(cycleInfo)
                    ResultRange(
                        startDate = startDate,
                        endDate = endDate,
                        cycle = cycleInfo
                    )
                } ?: ResultRange(param.startDate, param.endDate)
            }
        }

    /**
     * Both lookups default to null, so a missing cycle or missing cycle info sends getDateRange to
     * its fallback branch.
     */
    private suspend fun findCycleInfo(date: LocalDate): CycleInfo? {
        val cycle = findCycleUseCase.executeOrDefault(
            param = FindCycleParams(date, true),
            default = null
        )
        return cycle?.let { getCycleInfoUseCase.executeOrDefault(it, null) }
    }

    /**
     * The end date is inclusive: a period starting on the 1st with cycleLength 28 ends on the
     * 28th.
     */
    private fun getCycleEnd(cycle: CycleInfo) = cycle
        .cycleEntity
        .periodStart
        .plusDays(cycle.cycleLength.toLong() - 1)

    private fun getCycleStart(cycle: CycleInfo) = cycle
        .cycleEntity
        .periodStart


    override suspend fun buildUseCase(param: RangeRequest): BasalTemperatureChartItem {

        // The profile is read before any range work, since its cycle length feeds both the
        // fallback ranges and the result.
        val profile = getProfileUseCase.execute(null)
            ?: throw ValidationException("Cannot get data for chart: profile not found")

        val cycleLength = profile.cycleLength.toLong()
        val range = getDateRange(param, cycleLength)

        // Starting at the start of the first day and ending at LocalTime.MAX on the last day lets
        // the query include every reading on both boundary days.
        val startDate = range.startDate.atStartOfDay()
        val endDate = range.endDate.atTime(LocalTime.MAX)

        val temperatures =
            basalTemperatureRepository.getBetween(startDate, endDate)

        // if no temperatures found in the range, fall back to measurements regardless of date
        val allOrLimitTemperatures =
            if (temperatures.isEmpty()) basalTemperatureRepository.getEntities() else temperatures

        // HashSet.add returns false for a date already seen, so only the first reading per date,
        // in the order getBetween returned them, reaches the chart. The filter reads the in-range
        // list, never the fallback, so the chart holds only in-range dates.
        val uniqueDates = HashSet<LocalDate>()
        val temperaturesForChart = temperatures
            .filter { uniqueDates.add(it.dateTime.toLocalDate()) }

        // The average may come from every stored reading when the range had none, so it can be
        // non-zero while the chart map is empty.
        val averageTemp = averageTemperature(allOrLimitTemperatures)

        // LinkedHashMap keeps the readings in the order getBetween returned them.
        val temperaturesByDateMap = temperaturesForChart
            .associateTo(LinkedHashMap<LocalDate, Float?>()) { (it.dateTime.toLocalDate() to it.value) }

        // A found cycle's own length takes precedence over the profile's length.
        val treatedCycleLength = range.cycle?.cycleLength ?: cycleLength.toInt()

        return BasalTemperatureChartItem(
            range.startDate,
            range.endDate,
            cycleLength = treatedCycleLength,
            range.cycle,
            averageTemp,
            temperaturesByDateMap
        )
    }

    /**
     * cycle stays null when the range came from a fallback branch rather than a found cycle.
     */
    data class ResultRange(
        val startDate: LocalDate,
        val endDate: LocalDate,
        val cycle: CycleInfo? = null
    )

    /**
     * Prev and Next step from the bounds of the chart currently shown; CurrentRange carries
     * explicit bounds used only when no cycle covers its start.
     */
    sealed class RangeRequest {
        data class Current(val cycleDate: LocalDate) : RangeRequest()

        data class CurrentRange(val startDate: LocalDate, val endDate: LocalDate) : RangeRequest()

        data class Prev(val startDate: LocalDate) : RangeRequest()

        data class Next(val endDate: LocalDate) : RangeRequest()
    }
}
