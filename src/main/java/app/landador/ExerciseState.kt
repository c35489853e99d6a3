package app.landador

/**
 * IDLE is the default state of a new LandadorExerciseUi.
 */
enum class ExerciseState {
    IDLE, RUNNING, FINISHED
}
