package lannozo.mvi

import app.productivity.LannoZo

/**
 * calendar stays null until a month with at least one block loads.
 */
data class LannoZoState(
    val calendar: LannoZo? = null,
)
