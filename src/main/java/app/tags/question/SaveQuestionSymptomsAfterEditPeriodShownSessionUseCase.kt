/*
 * Writes the current session's id under the key that CanShowQuestionSymptomsAfterEditPeriodUseCase
 * compares with, so after one run that check returns false for the rest of the same session.
 */
package app.tags.question

import session.usecase.SessionFetchAction as GetSession
import storage.Storage
import kotlin.uuid.ExperimentalUuidApi
import usecase.ParamUseCase
import javax.inject.Inject

@OptIn(ExperimentalUuidApi::class)
class SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase @Inject constructor(
    private val keyValueStorage: Storage,
    private val getSessionUseCase: GetSession
) : ParamUseCase<Unit, Unit>() {

    override fun execute(param: Unit) {
        val session = getSessionUseCase.executeOrDefault(Unit, null)
        val sessionUuid = session?.id?.toString()
        // Without a session nothing is written, so the session check keeps allowing the question.
        sessionUuid?.let { keyValueStorage.putString2(KEY_QUESTION_SYMPTOMS_AFTER_EDIT_PERIOD_SHOWN_SESSION, it) }
    }

    /**
     * Read by CanShowQuestionSymptomsAfterEditPeriodUseCase.
     */
    companion object {
        /**
         * Changing this string orphans ids stored under the old key, letting the question pass the
         * session check again.
         */
        const val KEY_QUESTION_SYMPTOMS_AFTER_EDIT_PERIOD_SHOWN_SESSION =
            "question_symptoms_after_edit_period_shown_session"
    }
}
