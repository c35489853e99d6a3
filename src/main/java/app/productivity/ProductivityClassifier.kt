package app.productivity

import cycle.ChanceLevel
import cycle.CycleInfo
import cycle.CyclePhase
import cycle.LutealPhase
import kotlin.math.ceil

object ProductivityClassifier {
    fun classify(cycleInfo: CycleInfo, dayOfCycle: Int): ProductivityBlock {
        val (phaseDay, phase) = cycleInfo.phaseForDay(dayOfCycle)
        return when (phase) {
            is CyclePhase.Period -> ProductivityBlock.LEAVE_ME_ALONE
            is CyclePhase.Ovulation -> ProductivityBlock.UNSTOPPABLE
            is CyclePhase.Follicular -> when (phase.chanceLevel) {
                is ChanceLevel.High -> ProductivityBlock.UNSTOPPABLE
                is ChanceLevel.Low -> {
                    // Coerced to at least 1 so lMax is never zero, even when periodLength reaches
                    // cycleLength.
                    val folLength = (cycleInfo.cycleLength() - cycleInfo.periodLength).coerceAtLeast(1)
                    // Example: folLength 23 gives ceil(6.9) = 7, so a phaseDay below 7 is
                    // LEAVE_ME_ALONE and later ones are UNSTOPPABLE.
                    val lMax = ceil(folLength * 0.3).toInt()
                    val l = phaseDay
                    if (l < lMax) ProductivityBlock.LEAVE_ME_ALONE
                    else ProductivityBlock.UNSTOPPABLE
                }
            }
            is CyclePhase.Luteal -> when (phase.lutealPhase) {
                is LutealPhase.Early -> ProductivityBlock.UNSTOPPABLE
                is LutealPhase.Middle, is LutealPhase.Late, is LutealPhase.Final ->
                    ProductivityBlock.LOW_PATIENCE
            }
        }
    }
}
