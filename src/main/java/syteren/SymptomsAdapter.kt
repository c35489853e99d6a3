package syteren

/**
 * The older symptom question's grid: the question's adapter, which the older activity fills
 * through update(symptoms, selected).
 */
typealias SymptomsAdapter = symptom.question.ui.SymptomAdapter
