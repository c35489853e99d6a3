/*
 * Screen state holding the parsed day, its decode cards and the selected topic, all empty by
 * default.
 */
package app.ixnenex.mvi

import app.cycle3.CycleDay
import cycle.decode.CycleDecodeCard
import cycle.decode.Topic

data class CycleDecodeState(
    val cycleDay: CycleDay? = null,
    val cards: List<CycleDecodeCard> = emptyList(),
    val selectedTopic: Topic? = null
)
