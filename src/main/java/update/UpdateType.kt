package update

/**
 * What a prediction update changed: the tree's prediction store (app.prediction.PredictionFlowUseCase) sends
 * cycle.model.CycleType.Cycle for the cycles and CycleType.Notes for tags.
 */
enum class UpdateType {
    CYCLE,
    NOTES
}
