package decoration

/**
 * The grid spacing that the older symptom question activity gives as the same 2dp/12dp array as
 * its twin (symptom/ui/QuestionSymptomsActivity), which uses app.ui.SpacingItemDecoration.
 */
typealias SpaceItemDecoration = app.ui.SpacingItemDecoration
