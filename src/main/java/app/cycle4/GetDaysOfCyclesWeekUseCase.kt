/*
 * Maps each date of a selected week, padded by one day on each side, to the cycle day found for
 * it, or to null. A WeekSelection subtype picks the current, previous or next week around its
 * anchor date, and buildUseCase looks up every date that days() returns.
 */
package app.cycle4

import app.cycle3.CycleDay
import java.util.Locale
import java.util.TreeMap
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters
import org.threeten.bp.temporal.WeekFields
import usecase.CoroutineUseCase

class GetDaysOfCyclesWeekUseCase(private val findDayOfCycleUseCase: FindDayOfCycleUseCase) :
    CoroutineUseCase<GetDaysOfCyclesWeekUseCase.WeekSelection, TreeMap<LocalDate, CycleDay?>>() {

    override suspend fun buildUseCase(param: WeekSelection): TreeMap<LocalDate, CycleDay?> {
        val allDays = param.days()

        // TreeMap sorts the keys by date, so callers get the nine days in calendar order; a date
        // with no cycle day still gets a key, mapped to null.
        val resultMap: TreeMap<LocalDate, CycleDay?> = TreeMap(allDays.associateWith {
            findDayOfCycleUseCase.executeOrDefault(FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(it), null)
        })

        return resultMap
    }

    sealed class WeekSelection(private val anchorDate: LocalDate) {
        // Dates from the day before the start of the week up to the day after its end
        fun weekDaysFrom(date: LocalDate): List<LocalDate> {
            // The default locale sets the first day of the week. With Monday first, a Wednesday
            // the 10th gives Monday the 8th.
            val startOfWeek = date
                .with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).firstDayOfWeek))

            // Offsets -1 through 7 give nine dates: the 7th through the 16th in the example above.
            return (-1..7L)
                .map(startOfWeek::plusDays)
        }

        abstract fun days(): List<LocalDate>

        fun previousWeekDays(): List<LocalDate> {
            // first() is the last day of the previous week. One more day back still lies in that
            // week, so that week's padded range is returned.
            val lastDayOfPreviousWeek = weekDaysFrom(getAnchorDate()).first().minusDays(1)
            return weekDaysFrom(lastDayOfPreviousWeek)
        }

        fun nextWeekDays(): List<LocalDate> {
            // last() is already the first day of the next week, and one more day stays inside it.
            val lastDayOfPreviousWeek = weekDaysFrom(getAnchorDate()).last().plusDays(1)
            return weekDaysFrom(lastDayOfPreviousWeek)
        }

        open fun getAnchorDate(): LocalDate {
            return anchorDate
        }

        data class Current(private val weekWithDate: LocalDate) : WeekSelection(weekWithDate) {
            override fun days(): List<LocalDate> {
                return weekDaysFrom(getAnchorDate())
            }

            override fun getAnchorDate(): LocalDate {
                return weekWithDate
            }
        }

        data class Prev(private val weekWithDate: LocalDate) : WeekSelection(weekWithDate) {
            override fun days(): List<LocalDate> {
                return previousWeekDays()
            }

            override fun getAnchorDate(): LocalDate {
                return weekWithDate
            }
        }

        data class Next(private val weekWithDate: LocalDate) : WeekSelection(weekWithDate) {
            override fun days(): List<LocalDate> {
                return nextWeekDays()
            }

            override fun getAnchorDate(): LocalDate {
                return weekWithDate
            }
        }
    }
}
