/*
 * Decides whether the symptoms question may be shown today: the profile must be at least a day
 * old, today must have no notes, and the last showing, stored under the key
 * MarkQuestionSymptomsShownUseCase writes, must fall on an earlier calendar day.
 */
package questions.symptoms

import app.common.KeyValueStore
import app.notes.interactor.GetAllNotesCountForDayUseCase
import app.profile.interactor.GetDaysSinceProfileUseCase
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import usecase.CoroutineUseCase

class CanShowQuestionSymptomsUseCase(
    private val keyValueStorage: KeyValueStore,
    private val getAllNotesCountForDayUseCase: GetAllNotesCountForDayUseCase,
    private val getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase
) : CoroutineUseCase<Any?, Boolean>() {
    override suspend fun buildUseCase(params: Any?): Boolean {
        // A failed lookup counts as 0 days, so the question stays hidden.
        val daysSinceOnBoardingCompleted = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)
        if (daysSinceOnBoardingCompleted < 1) {
            return false
        }
        val hasAnyRecordForToday = getAllNotesCountForDayUseCase.executeOrDefault(LocalDate.now(), 0) != 0
        if (hasAnyRecordForToday) {
            return false
        }

        // No stored time means the question was never shown, so it may be shown.
        val questionSymptomsShownDateTime = keyValueStorage.getValue("question_symptoms_shown_date")
            ?: return true

        val questionSymptomsShownDate = questionSymptomsShownDateTime.toLocalDate()
        val days = 1
        // Compares dates only: shown yesterday at 23:59 gives 1 and shows; shown earlier today
        // gives 0.
        return ChronoUnit.DAYS.between(questionSymptomsShownDate, LocalDate.now()) >= days
    }
}
