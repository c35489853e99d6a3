/*
 * Builds the data for a weight chart over one cycle-sized date range. buildUseCase reads the
 * profile's cycle length, and getDateRange turns the request into inclusive start and end dates.
 * It takes those dates from a cycle found through findCycleUseCase and getCycleInfoUseCase when
 * there is one, and otherwise from that length. Measures in the range become one value per day,
 * and averageWeight supplies the average shown with them.
 */
package weight.chart

import app.cycle3.CycleInfo
import app.cycle4.FindCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.payments.WeightEntity
import app.payments.WeightRepository
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import kotlin.math.roundToInt
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import usecase.CoroutineUseCase
import weight.WeightChartItem

class GetChartWeightsUseCase(
    private val weightRepository: WeightRepository,
    private val findCycleUseCase: FindCycleUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val getCycleInfoUseCase: GetCycleInfoUseCase
) : CoroutineUseCase<GetChartWeightsUseCase.RangeRequest, WeightChartItem>() {

    /**
     * Divides the summed values by the count, or returns 0 for an empty list. An average ending in
     * exactly .5 stays as it is; any other average is rounded to a whole number, so 60 and 61 give
     * 60.5 but 60 and 60.6 give 60.0.
     */
    private fun averageWeight(listOfWeightForAvg: List<WeightEntity>): Float {
        val sum = listOfWeightForAvg
            .map { it.value }
            .sum()
        if (listOfWeightForAvg.isEmpty()) {
            return 0.0f
        }
        val avg = sum / listOfWeightForAvg.size
        //no need to round .5 values
        return if (avg - avg.toInt() == 0.5f) avg else avg.roundToInt().toFloat()
    }

    // Uses the found cycle's bounds when there is one, otherwise a range built from the profile's cycle length
    private suspend fun getDateRange(params: RangeRequest, defaultCycleLength: Long): ResultRange {
        return when (params) {
            is RangeRequest.Current -> {
                // If either lookup fails or finds nothing, executeOrDefault yields null. The
                // fallback then starts today rather than at cycleDate: with a length of 28 it
                // covers today plus 27 days.
                val cycleInfo = findCycleUseCase
                    .executeOrDefault(param = FindCycleUseCase.FindCycleParams(params.cycleDate, true), default = null)
                    ?.let { cycle -> getCycleInfoUseCase.executeOrDefault(cycle, default = null) }

                cycleInfo?.let { info -> ResultRange(info.getPeriodStart(), info.getPeriodEnd(), info) }
                    ?: ResultRange(LocalDate.now(), LocalDate.now().plusDays(defaultCycleLength - 1L))
            }
            is RangeRequest.Next -> {
                // Looks up the cycle containing the day after endDate. The fallback covers exactly
                // length days after endDate, from endDate+1 to endDate+length.
                val cycleInfo = findCycleUseCase
                    .executeOrDefault(
                        param = FindCycleUseCase.FindCycleParams(params.endDate.plusDays(+1), true),
                        default = null
                    )
                    ?.let { cycle -> getCycleInfoUseCase.executeOrDefault(cycle, default = null) }

                cycleInfo?.let { info -> ResultRange(info.getPeriodStart(), info.getPeriodEnd(), info) }
                    ?: ResultRange(params.endDate.plusDays(+1), params.endDate.plusDays(defaultCycleLength))
            }
            is RangeRequest.Prev -> {
                // Mirrors Next going backwards: it looks up the day before startDate. The fallback
                // covers startDate-length to startDate-1.
                val cycleInfo = findCycleUseCase
                    .executeOrDefault(
                        param = FindCycleUseCase.FindCycleParams(params.startDate.minusDays(+1), true),
                        default = null
                    )
                    ?.let { cycle -> getCycleInfoUseCase.executeOrDefault(cycle, default = null) }

                cycleInfo?.let { info -> ResultRange(info.getPeriodStart(), info.getPeriodEnd(), info) }
                    ?: ResultRange(params.startDate.minusDays(defaultCycleLength), params.startDate.minusDays(+1))
            }
            is RangeRequest.CurrentRange -> {
                // Without a cycle, the requested bounds are used unchanged.
                val cycleInfo = findCycleUseCase
                    .executeOrDefault(param = FindCycleUseCase.FindCycleParams(params.startDate, true), default = null)
                    ?.let { cycle -> getCycleInfoUseCase.executeOrDefault(cycle, default = null) }

                cycleInfo?.let { info -> ResultRange(info.getPeriodStart(), info.getPeriodEnd(), info) }
                    ?: ResultRange(params.startDate, params.endDate)
            }
        }
    }

    private fun CycleInfo.getPeriodStart(): LocalDate = cycleEntity.periodStart
    /**
     * The end date is inclusive, so a cycle starting on the 1st with length 28 ends on the 28th.
     */
    private fun CycleInfo.getPeriodEnd(): LocalDate = cycleEntity.periodStart.plusDays(cycleLength - 1L)

    override suspend fun buildUseCase(param: RangeRequest): WeightChartItem {
        // A missing profile aborts the chart, because the fallback ranges and cycleLength need its
        // cycle length.
        val profileData = getProfileUseCase.execute(null)
            ?: throw ValidationException("Cannot get data for chart: profile not found")

        val defaultCycleLength = profileData.cycleLength
        val range = getDateRange(param, defaultCycleLength.toLong())

        val rangeStart = range.startDate.atStartOfDay()
        // LocalTime.MAX lets measures taken late on the last day fall inside the range.
        val rangeEnd = range.endDate.atTime(LocalTime.MAX)

        val measuresInRange = weightRepository
            .fetchBetween(dateStart = rangeStart, dateEnd = rangeEnd)

        // The average falls back to all stored measures when the range has none
        val allMeasures = measuresInRange
            .let { measures ->
                if (measures.isEmpty())
                    // An empty range still gets an average from every stored measure, while its
                    // weightMap stays empty.
                    weightRepository.fetchAll()
                else
                    measures
            }

        // Keeps only the first measure of each day, in the order fetchBetween returns them.
        val measures = measuresInRange
            .distinctBy { it.createdAt.toLocalDate() }

        val avg = averageWeight(listOfWeightForAvg = allMeasures)

        return WeightChartItem(
            startDate = range.startDate,
            endDate = range.endDate,
            cycleLength = range.cycle?.cycleLength?.toInt() ?: defaultCycleLength.toInt(),
            cycleInfo = range.cycle,
            avgWeightValue = avg,
            weightMap = measures.associateTo(LinkedHashMap()) { it.createdAt.toLocalDate() to it.value }
        )
    }

    /**
     * cycle is null whenever the range came from a fallback instead of a found cycle.
     */
    data class ResultRange(
        val startDate: LocalDate,
        val endDate: LocalDate,
        val cycle: CycleInfo? = null
    )

    /**
     * Current and CurrentRange resolve a range around given dates. Prev and Next step one day
     * beyond the given start or end to reach the neighbouring range.
     */
    sealed class RangeRequest {
        data class Current(val cycleDate: LocalDate) : RangeRequest()
        data class Prev(val startDate: LocalDate) : RangeRequest()
        data class Next(val endDate: LocalDate) : RangeRequest()
        data class CurrentRange(val startDate: LocalDate, val endDate: LocalDate) : RangeRequest()
    }
}
