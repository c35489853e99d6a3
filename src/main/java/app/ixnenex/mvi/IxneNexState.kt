package app.ixnenex.mvi

import app.cycle3.CycleDay
import cycle.decode.IxneNexCard
import cycle.decode.Topic

/**
 * cycleDay stays null until the first parse, and later parses are ignored once it is set.
 */
data class IxneNexState(
    val cycleDay: CycleDay? = null,
    val cards: List<IxneNexCard> = emptyList(),
    val selectedTopic: Topic? = null
)
