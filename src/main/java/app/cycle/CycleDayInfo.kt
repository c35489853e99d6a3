/*
 * Holds a date together with its optional cycle day, last cycle and decode card.
 */
package app.cycle

import app.cycle3.CycleDay
import app.cycle3.CycleInfo
import cycle.decode.CycleDecodeCard
import org.threeten.bp.LocalDate

data class CycleDayInfo(
    val date: LocalDate,
    val cycleDay: CycleDay?,
    val lastCycle: CycleInfo?,
    val cycleDecodeCard: CycleDecodeCard?
)
