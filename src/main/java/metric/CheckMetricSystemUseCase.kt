package metric

/**
 * Whether values are shown in metric units: the setting the symptom list reads.
 */
typealias CheckMetricSystemUseCase = app.profile.interactor.GetWeightMetricSystemUseCase
