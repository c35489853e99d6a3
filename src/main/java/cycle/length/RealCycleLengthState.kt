/*
 * Screen state with 28-day defaults for both lengths and a saving flag.
 */
package cycle.length

data class RealCycleLengthState(
    val avgCycleLength: Int = 28,
    val lastCycleLength: Int = 28,
    val isSaving: Boolean = false
)
