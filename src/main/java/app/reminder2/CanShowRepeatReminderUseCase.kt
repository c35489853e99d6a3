/*
 * Decides whether the repeat reminder may be shown at a given moment. execute loads reminder 2,
 * requires a QuasaTra, then combines the settings check from isSettingCorrect with a tag lookup in
 * tagRepository for that day. The extract helpers turn a null moment into the current clock, and
 * each one reads the clock separately.
 */
package app.reminder2

import app.analytics2.TagCategory
import app.analytics2.TagRepository
import app.reminder.interactor.ReminderByIdUseCase
import dradario.QuasaTra
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit
import usecase.CoroutineUseCase

class CanShowRepeatReminderUseCase(
    private val tagRepository: TagRepository,
    private val getReminderUseCase: ReminderByIdUseCase
) : CoroutineUseCase<LocalDateTime?, Boolean>() {

    /**
     * A null dateTime means now. True only for an active repeatable QuasaTra whose time has
     * passed, whose pill day is within pillCount, and whose date has no oral contraceptive tag.
     */
    override suspend fun execute(dateTime: LocalDateTime?): Boolean {
        val settings = getReminderUseCase.executeOrDefault(2, null) ?: return false
        if (settings !is QuasaTra) return false

        val reminderTime = LocalTime.of(settings.hour, settings.minute)
        val isSettingsCorrect = isSettingCorrect(settings, dateTime, reminderTime)
        // Both checks always run, so the tag lookup still happens when the settings check has
        // already failed.
        val hasPillData = hasNoOralContraceptiveTag(extractDate(dateTime))

        return hasPillData && isSettingsCorrect
    }

    private fun isSettingCorrect(
        settings: QuasaTra,
        dateTime: LocalDateTime?,
        reminderTime: LocalTime?
    ): Boolean {
        val isActive = settings.isActive
        val isRepeatablePill = settings.isRepeatablePill
        // Only the time of day is compared here, so on any day this passes once the clock is at or
        // past the reminder time.
        val isTimeCorrect = !extractTime(dateTime).isBefore(reminderTime)
        // A reminder at hour 0 is counted from the start of its first day
        val startDate = if (settings.hour == 0) {
            settings.startDate.atStartOfDay().withMinute(settings.minute).withSecond(0)
        } else {
            settings.startDate.atTime(reminderTime)
        }
        // DAYS.between counts whole elapsed days. With a 09:00 reminder that starts on day D, day
        // D+2 at 10:00 gives 2, so this is pill day 3.
        val pillDayNumber = ChronoUnit.DAYS.between(startDate, extractDateTime(dateTime)) + 1
        // The isBefore test is needed because a moment less than a day before startDate still
        // gives a between of 0, which would count as day 1.
        val isPillDayCorrect = pillDayNumber <= settings.pillCount && !extractDateTime(dateTime).isBefore(startDate)
        return isActive && isRepeatablePill && isTimeCorrect && isPillDayCorrect
    }

    private suspend fun hasNoOralContraceptiveTag(date: LocalDate): Boolean {
        val pillTagsCount = tagRepository.getTagEntities(date, TagCategory.ORAL_CONTRACEPTIVE).size
        return pillTagsCount == 0
    }

    private fun extractDate(dateTime: LocalDateTime?): LocalDate {
        return dateTime?.toLocalDate() ?: LocalDate.now()
    }

    private fun extractDateTime(dateTime: LocalDateTime?): LocalDateTime {
        return dateTime ?: LocalDateTime.now()
    }

    private fun extractTime(dateTime: LocalDateTime?): LocalTime {
        return dateTime?.toLocalTime() ?: LocalTime.now()
    }
}
