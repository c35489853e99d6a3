/*
 * Cycle-length state, both lengths defaulting to 28, not saving.
 */
package app.cycle

data class RealCycleLengthState(
    val avgCycleLength: Int = 28,
    val lastCycleLength: Int = 28,
    val isSaving: Boolean = false
)
