/*
 * Builds one month's productivity calendar by looking up the cycle day for each date through
 * FindDayOfCycleUseCase and classifying it with ProductivityClassifier. Dates with no cycle day
 * get no classification and day 0. If no date in the month ends up with a block, null is returned
 * instead of a calendar.
 */
package app.productivity2

import app.cycle4.FindDayOfCycleUseCase
import app.productivity.ProductivityCalendar
import app.productivity.ProductivityClassifier
import app.productivity.ProductivityDay
import org.threeten.bp.YearMonth
import usecase.SuspendUseCase

class ProductivityCalendarUseCase(
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
) : SuspendUseCase<YearMonth, ProductivityCalendar?>() {

    override suspend fun buildUseCase(param: YearMonth): ProductivityCalendar? {
        val days = ArrayList<ProductivityDay>(param.lengthOfMonth()).apply {
            for (dayOfMonth in 1..param.lengthOfMonth()) {
                val date = param.atDay(dayOfMonth)
                // Null is passed as the default, so a date with no cycle day still gets an entry
                // rather than ending the loop.
                val cycleDay = findDayOfCycleUseCase.executeOrDefault(FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(date), null)

                val dayProductivity = cycleDay?.let {
                    ProductivityClassifier.classify(it.cycleInfo, it.dayOfCycle)
                }
                val dayOfCycle = cycleDay?.dayOfCycle ?: 0

                add(ProductivityDay(date, dayProductivity, dayOfCycle))
            }
        }
        // For example, a 30-day month whose 30 lookups all came back empty or unclassified returns
        // null.
        val hasAtLeastOneKnownEntry = days.any { it.block != null }
        return if (hasAtLeastOneKnownEntry) {
            ProductivityCalendar(param, days)
        } else {
            null
        }
    }
}
