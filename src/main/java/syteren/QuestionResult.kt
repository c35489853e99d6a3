package syteren

import java.io.Serializable

/**
 * How the older symptom question activity ended, put in its result under
 * "question_symptoms_dialog_result_key". Serializable so it can go into an Intent extra.
 */
enum class QuestionResult : Serializable {
    CANCEL,
    NONE_SELECTED,
    SYMPTOMS_SELECTED
}
