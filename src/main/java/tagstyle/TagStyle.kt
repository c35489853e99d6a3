package tagstyle

/**
 * Where a tag is shown (the list or the predicted row), which picks its icon set.
 */
typealias TagStyle = app.cycle.mode.PredictionMode
