package symptomresult

import app.analytics2.SymptomType as SymptomTag
import java.io.Serializable

/**
 * How the daily symptom question's result step ends: with the symptoms picked, or with nothing.
 * Serializable so it travels in fragment arguments.
 */
sealed class QuestionSymptomResult : Serializable {

    data class Result(val tags: List<SymptomTag>) : QuestionSymptomResult()

    object Empty : QuestionSymptomResult() {
        private fun readResolve(): Any = Empty
    }
}
