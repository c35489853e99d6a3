/*
 * Two prediction modes, LIST and PREDICTED, with no further state.
 */
package app.cycle.mode

enum class PredictionMode {
    LIST,
    PREDICTED,
}
