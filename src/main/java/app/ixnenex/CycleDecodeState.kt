/*
 * The screen state holds only the parsed cycle day, which stays null until onCycleDayParsed runs.
 */
package app.ixnenex

import app.cycle3.CycleDay

data class CycleDecodeState(
    val cycleDay: CycleDay? = null
)
