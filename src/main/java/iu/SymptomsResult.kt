package iu

/**
 * How the older symptom question ended, put in its result under
 * "question_symptoms_dialog_result_key".
 */
enum class SymptomsResult {
    SYMPTOMS_SELECTED,
    CANCEL
}
