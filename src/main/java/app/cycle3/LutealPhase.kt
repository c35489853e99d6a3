/*
 * Four fixed luteal phases, each with a key string and a separate short label returned by
 * toString.
 */
package app.cycle3

sealed class LutealPhase(val key: String) {
    /**
     * The else branch only ever matches LateLuteal.
     */
    final override fun toString(): String {
        return when (this) {
            is LowLuteal -> "Low"
            is HighLuteal -> "High"
            is PmsLuteal -> "PMS"
            else -> "Late"
        }
    }

    data object LowLuteal : LutealPhase("low_luteal")
    data object HighLuteal : LutealPhase("high_luteal")
    data object PmsLuteal : LutealPhase("pms")
    data object LateLuteal : LutealPhase("late")
}
