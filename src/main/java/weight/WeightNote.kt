package weight

/**
 * A day's weight note as the older symptom list names it.
 */
typealias WeightNote = app.payments.WeightEntity
