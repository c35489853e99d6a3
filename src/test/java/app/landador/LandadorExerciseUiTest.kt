/*
 * Checks how LandadorExerciseUi turns an elapsed-second count into the repeat number, phase, phase
 * length and seconds left. The exercise uses a 5 s cycle of 3 s contract and 2 s relax, repeated
 * four times. Each row sets currentProgressSec and compares the four derived values together.
 */
package app.landador

import landador.LevelType
import org.junit.Assert.assertEquals
import org.junit.Test

class LandadorExerciseUiTest {

    @Test
    fun progressMapsToRepeatPhaseAndRemainingSeconds() {
        // 3 s contract + 2 s relax, repeated 4 times
        val exercise = LandadorExerciseUi("e1", LevelType.BEGINNER, 1, 3, 2, 4, 20)
        val expected = listOf(
            // progress to (repeat, phase, phase length, seconds left)
            0 to listOf(1, ExercisePhase.CONTRACT, 3, 3),
            2 to listOf(1, ExercisePhase.CONTRACT, 3, 1),
            3 to listOf(1, ExercisePhase.RELAX, 2, 2),
            4 to listOf(1, ExercisePhase.RELAX, 2, 1),
            5 to listOf(2, ExercisePhase.CONTRACT, 3, 3),
            7 to listOf(2, ExercisePhase.CONTRACT, 3, 1),
            19 to listOf(4, ExercisePhase.RELAX, 2, 1),
        )
        // For example, row 7 expects 7 − 5 = 2 s into the second cycle: still contracting, with 3
        // − 2 = 1 s left. Row 19 is the last second of the 20 s total.
        for ((progress, values) in expected) {
            exercise.currentProgressSec = progress
            assertEquals("at $progress s", values,
                listOf(exercise.currentRepeat, exercise.phase, exercise.phaseDurationSec, exercise.phaseRemainingSec))
        }
    }
}
