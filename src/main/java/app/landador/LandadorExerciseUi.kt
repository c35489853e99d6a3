/*
 * Describes one timed exercise as contract and relax spans repeated in order; mutable
 * currentProgressSec drives every derived value. Each repeat lasts contactTimeSec + relaxTimeSec
 * seconds, and the getters place the progress inside the current repeat to give the repeat number,
 * the phase, that phase's length and the seconds left in it. The getters divide and take the
 * remainder by the sum of the two times, so that sum must not be zero.
 */
package app.landador

import landador.LevelType as RalmeLiaType

data class LandadorExerciseUi(
    val id: String,
    val levelType: RalmeLiaType,
    val exerciseNumber: Int,
    val contactTimeSec: Int,
    val relaxTimeSec: Int,
    val repeatTimes: Int,
    val durationSec: Int,
    var currentState: ExerciseState = ExerciseState.IDLE,
    var currentProgressSec: Int = 0
) {
    /**
     * One-based repeat number: with 5 s contract and 3 s relax, progress 10 gives 10 / 8 + 1 = 2.
     */
    val currentRepeat: Int get() = (currentProgressSec / (contactTimeSec + relaxTimeSec)) + 1

    val phase: ExercisePhase get() {
        val cycleDuration = contactTimeSec + relaxTimeSec
        // Offset inside the current repeat; progress 10 in an 8 s repeat gives 2, which is below
        // 5, so the phase is CONTRACT.
        val posInCycle = currentProgressSec % cycleDuration
        return if (posInCycle < contactTimeSec) ExercisePhase.CONTRACT else ExercisePhase.RELAX
    }

    val phaseDurationSec: Int get() = when (phase) {
        ExercisePhase.CONTRACT -> contactTimeSec
        ExercisePhase.RELAX -> relaxTimeSec
    }

    val phaseRemainingSec: Int get() {
        val cycleDuration = contactTimeSec + relaxTimeSec
        val posInCycle = currentProgressSec % cycleDuration
        val start = if (posInCycle < contactTimeSec) 0 else contactTimeSec
        // Returns the end of the current phase minus the offset: offset 2 gives 5 - 2 = 3, and
        // offset 6 gives (5 + 3) - 6 = 2.
        return (start + if (posInCycle < contactTimeSec) contactTimeSec else relaxTimeSec) - posInCycle
    }
}
