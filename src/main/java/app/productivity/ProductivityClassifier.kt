/*
 * Maps a cycle day to a productivity block, using the phase and the day within that phase returned
 * by CycleInfo.getPhaseInfo.
 */
package app.productivity

import app.cycle3.FollicularSubPhase
import app.cycle3.CycleInfo
import app.cycle3.CyclePhase
import app.cycle3.LutealPhase
import kotlin.math.ceil

object ProductivityClassifier {
    fun classify(cycleInfo: CycleInfo, dayOfCycle: Int): ProductivityBlock {
        val (phaseDay, phase) = cycleInfo.getPhaseInfo(dayOfCycle)
        return when (phase) {
            is CyclePhase.MenstruationPhase -> ProductivityBlock.LEAVE_ME_ALONE
            is CyclePhase.OvulationPhase -> ProductivityBlock.UNSTOPPABLE
            is CyclePhase.FollicularPhase -> when (phase.subPhase) {
                is FollicularSubPhase.HighFollicularSubPhase -> ProductivityBlock.UNSTOPPABLE
                is FollicularSubPhase.LowFollicularSubPhase -> {
                    // Follicular length is the cycle length minus the period length, floored at 1
                    // so that a very short cycle still gives a positive cutoff.
                    val folLength = (cycleInfo.cycleLength - cycleInfo.periodLength).coerceAtLeast(1)
                    val lMax = ceil(folLength * 0.3).toInt()
                    val l = phaseDay
                    // Early low-follicular days are LEAVE_ME_ALONE and later ones are UNSTOPPABLE.
                    // For example, a cycle of 28 with a period of 5 gives folLength 23 and lMax
                    // ceil(6.9)=7, so a phaseDay below 7 is LEAVE_ME_ALONE.
                    if (l < lMax) ProductivityBlock.LEAVE_ME_ALONE
                    else ProductivityBlock.UNSTOPPABLE
                }
            }
            is CyclePhase.LutealPhase -> when (phase.subPhase) {
                is LutealPhase.HighLuteal -> ProductivityBlock.UNSTOPPABLE
                is LutealPhase.LowLuteal, is LutealPhase.LateLuteal, is LutealPhase.PmsLuteal ->
                    ProductivityBlock.LOW_PATIENCE
            }
        }
    }
}
