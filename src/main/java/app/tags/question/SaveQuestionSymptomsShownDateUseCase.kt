package app.tags.question

import org.threeten.bp.LocalDateTime
import storage.Storage
import storage.SyncUseCase

/**
 * Records the current local date-time under the key that CanShowQuestionSymptomsUseCase reads. The
 * parameter is ignored and the result is always null.
 */
class SaveQuestionSymptomsShownDateUseCase(private val keyValueStorage: Storage) :
    SyncUseCase<Any?, Any?>() {

    override fun doExecute(param: Any?): Any? {
        keyValueStorage.putDateTime(KEY_QUESTION_SYMPTOMS_SHOWN_DATE, LocalDateTime.now())
        return null
    }

    companion object {
        const val KEY_QUESTION_SYMPTOMS_SHOWN_DATE = "question_symptoms_shown_date"
    }
}
