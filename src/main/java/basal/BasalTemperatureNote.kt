package basal

/**
 * A day's basal temperature note as the older symptom list (SymptomListExpPresenter) names it: the notes' BasalTemperatureEntity.
 */
typealias BasalTemperatureNote = app.deeplinks.BasalTemperatureEntity
