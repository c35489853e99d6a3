/*
 * Closed set of cycle phases, each with a fixed key string; CycleInfo.getPhaseInfo picks one per
 * day, and the follicular and luteal phases carry a sub-phase.
 */
package app.cycle3

sealed class CyclePhase(open val key: String) {
    data class FollicularPhase(val subPhase: FollicularSubPhase): CyclePhase("follicular") {
        override fun toString(): String = "Follicular(subPhase=$subPhase)"
    }
    data class LutealPhase(val subPhase: app.cycle3.LutealPhase): CyclePhase("luteal") {
        override fun toString(): String = "Luteal(subPhase=$subPhase)"
    }
    data object OvulationPhase: CyclePhase("ovulation") {
        override fun toString(): String = "Ovulation"
    }
    /**
     * toString gives "Period", not the key.
     */
    data object MenstruationPhase: CyclePhase("menstruation") {
        override fun toString(): String = "Period"
    }
}
