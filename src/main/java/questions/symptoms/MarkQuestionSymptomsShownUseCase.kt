/*
 * Records the current date and time as when the symptoms question was last shown;
 * CanShowQuestionSymptomsUseCase reads this key and hides the question until the next calendar
 * day.
 */
package questions.symptoms

import app.common.KeyValueStore
import app.common.SafeUseCase
import org.threeten.bp.LocalDateTime
import javax.inject.Inject

class MarkQuestionSymptomsShownUseCase @Inject constructor(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<Any, Any>() {
    override fun execute(params: Any?): Any? {
        keyValueStorage.setDateTime(
            KEY_QUESTION_SYMPTOMS_SHOWN_DATE,
            LocalDateTime.now()
        )
        return null
    }

    companion object {
        private const val KEY_QUESTION_SYMPTOMS_SHOWN_DATE = "question_symptoms_shown_date"
    }
}
