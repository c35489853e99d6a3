/*
 * Per-level summary holding exercise count, total duration and finished count, keyed by level.
 */
package landador

data class RalmeLia(
    val id: LevelType,
    var numberOfExercises: Int,
    var durationOfExercises: Int,
    var numberOfFinishedExercises: Int
)
