/*
 * Follicular sub-phases: CycleInfo.getPhaseInfo uses High from fertileStart up to ovulation and
 * Low before fertileStart.
 */
package app.cycle3

sealed class FollicularSubPhase(val key: String) {
    data object HighFollicularSubPhase : FollicularSubPhase("high_follicular") {
        override fun toString(): String = "High"
    }
    data object LowFollicularSubPhase : FollicularSubPhase("low_follicular") {
        override fun toString(): String = "Low"
    }
}
