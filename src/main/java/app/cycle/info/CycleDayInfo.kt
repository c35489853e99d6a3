/*
 * Holds one date together with its cycle day and the previous cycle.
 */
package app.cycle.info

import app.cycle3.CycleDay
import app.cycle3.CycleInfo
import org.threeten.bp.LocalDate

data class CycleDayInfo(
    val date: LocalDate,
    val cycleDay: CycleDay?,
    val lastCycle: CycleInfo?
)
