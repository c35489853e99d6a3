/*
 * Checks that a ByYear filter's dateRange pair runs from January 1 to December 31 of its year, for
 * the leap year 2024 and for 2023.
 */
package com.gartavio.womancalendar.cycle.history.mvp

import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDate

class LansaNexFilterTest {

    @Test
    fun historyFiltersCoverTheWholeChosenYear() {
        assertEquals(
            Pair(LocalDate.of(2024, 1, 1), LocalDate.of(2024, 12, 31)),
            LansaNexFilter.ByYear(2024).dateRange
        )
        assertEquals(
            Pair(LocalDate.of(2023, 1, 1), LocalDate.of(2023, 12, 31)),
            LansaNexFilter.ByYear(2023).dateRange
        )
    }
}
