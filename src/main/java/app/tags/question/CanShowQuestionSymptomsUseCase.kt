package app.tags.question

import app.onboarding4.GetDaysSinceProfileDateAction
import app.tags.question.SaveQuestionSymptomsShownDateUseCase.Companion.KEY_QUESTION_SYMPTOMS_SHOWN_DATE
import app.notes.interactor.GetAllNotesCountForDayUseCase
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import storage.Storage
import usecase.SuspendUseCase

/**
 * Decides whether the daily symptom question may be shown. It checks, in order, that at least one
 * day has passed since the profile date, that no notes exist for today, and that the question was
 * not already shown today. SaveQuestionSymptomsShownDateUseCase records the show time under the
 * key read here.
 */
class CanShowQuestionSymptomsUseCase(
    private val keyValueStorage: Storage,
    private val getAllNotesCountForDayUseCase: GetAllNotesCountForDayUseCase,
    private val getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileDateAction
) : SuspendUseCase<Any?, Boolean>() {

    override suspend fun buildUseCase(param: Any?): Boolean {
        val days = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)
        // On the profile day itself, or when the day count falls back to 0, the question is not
        // shown.
        if (days < 1) {
            return false
        }
        val logsCountToday = getAllNotesCountForDayUseCase.executeOrDefault(LocalDate.now(), 0)
        if (0 != logsCountToday) return false

        val lastReminderShowDate: LocalDateTime? = keyValueStorage.getValue(KEY_QUESTION_SYMPTOMS_SHOWN_DATE)
        return if (lastReminderShowDate != null) {
            // This counts whole calendar days, not 24-hour spans. A show at 23:59 makes the
            // question available again at 00:01, since the difference is 1. A stored date later
            // than today gives a negative count, so false.
            ChronoUnit.DAYS.between(lastReminderShowDate.toLocalDate(), LocalDate.now()) >= 1
        } else {
            true
        }
    }
}
