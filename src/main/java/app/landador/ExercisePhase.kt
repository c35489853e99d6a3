/*
 * Names the two alternating parts of each exercise repeat.
 */
package app.landador

enum class ExercisePhase {
    CONTRACT, RELAX
}
