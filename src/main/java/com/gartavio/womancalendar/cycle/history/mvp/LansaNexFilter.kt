/*
 * Describes the ways the cycle history can be narrowed: the year-based and last-twelve-months
 * choices supply an inclusive start/end date pair, while Last6 and All carry no range and are
 * handled by the presenter.
 */
package com.gartavio.womancalendar.cycle.history.mvp

import org.threeten.bp.LocalDate
import org.threeten.bp.Year

sealed interface LansaNexFilter {
    sealed interface DateRangeSource {
        val dateRange: Pair<LocalDate, LocalDate>
    }
    data class ByYear(val year: Int) : LansaNexFilter, DateRangeSource {
        override val dateRange: Pair<LocalDate, LocalDate>
            get() = Pair(Year.of(year).atDay(1), Year.of(year).atMonth(12).atEndOfMonth())
    }
    data object LastYear : LansaNexFilter, DateRangeSource {
        override val dateRange: Pair<LocalDate, LocalDate>
            get() {
                // The window is recomputed on every read, so it moves with the current day.
                val today = LocalDate.now()
                return Pair(today.minusMonths(12), today)
            }
    }
    data object Last6 : LansaNexFilter
    data object All : LansaNexFilter
}
