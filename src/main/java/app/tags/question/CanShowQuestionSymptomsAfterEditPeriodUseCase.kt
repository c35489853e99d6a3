/*
 * Decides whether to ask about symptoms after a period edit. It compares the current session id
 * with the id stored under the shared key and allows the question only in a different session. It
 * also requires that no symptom notes have been logged today.
 */
package app.tags.question

import session.usecase.SessionFetchAction as GetSession
import app.tags.question.SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase.Companion.KEY_QUESTION_SYMPTOMS_AFTER_EDIT_PERIOD_SHOWN_SESSION
import notes.GetSymptomNotesCountForDayUseCase
import org.threeten.bp.LocalDate
import storage.Storage
import kotlin.uuid.ExperimentalUuidApi
import usecase.SuspendUseCase
import javax.inject.Inject

@OptIn(ExperimentalUuidApi::class)
class CanShowQuestionSymptomsAfterEditPeriodUseCase @Inject constructor(
    private val keyValueStorage: Storage,
    private val getSymptomNotesCountForDayUseCase: GetSymptomNotesCountForDayUseCase,
    private val getSessionUseCase: GetSession
) : SuspendUseCase<Unit, Boolean>() {

    override suspend fun buildUseCase(param: Unit): Boolean {
        val session = getSessionUseCase.executeOrDefault(Unit, null)
        val sessionId = session?.id?.toString()
        // The stored value is read with "" as its default. A matching id means the question was
        // already shown in this session.
        val sessionIdLastShown = keyValueStorage.getValue(
            KEY_QUESTION_SYMPTOMS_AFTER_EDIT_PERIOD_SHOWN_SESSION,
            ""
        )

        // Already shown during the current session
        if (sessionId == sessionIdLastShown) return false

        // Today's symptom notes are counted with 0 as the default. For example, a new session with
        // 2 notes gives false, and a new session with 0 notes gives true.
        val logsCountToday = getSymptomNotesCountForDayUseCase.execute(LocalDate.now(), 0)

        return 0 == logsCountToday
    }
}
