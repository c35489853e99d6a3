/*
 * Reschedules reminder type 2. The reminder is loaded, kept only if it is a QuasaTra, and its
 * repeatAfter is set to the minutes since its last scheduled time plus the given value. The
 * reminder is then saved, and only after that save completes is updateReminderDateUseCase invoked
 * with 2.
 */
package app.reminder2

import app.common.CompletableUseCase
import app.meta.SettingsBase
import app.reminder.interactor.DeleteReminderUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import dradario.QuasaTra
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit

class RescheduleReminderUseCase(
    private val getReminderUseCase: ReminderByTypeUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase
) : CompletableUseCase<Long>() {

    override fun execute(repeatAfterMillis: Long?): io.reactivex.Completable {
        // A null argument is treated as 0, so only the elapsed minutes are stored.
        val repeatAfter = repeatAfterMillis ?: 0L
        // A result that is not a QuasaTra is filtered out, and the Completable then finishes
        // without saving anything.
        return getReminderUseCase.invoke2(2)
            .filter { isReminder(it) }
            .cast(QuasaTra::class.java)
            .flatMapCompletable { reminder -> rescheduleReminder(repeatAfter, reminder) }
    }

    private fun isReminder(settings: SettingsBase): Boolean {
        return settings is QuasaTra
    }

    private fun rescheduleReminder(
        repeatAfterMillis: Long,
        reminder: QuasaTra
    ): io.reactivex.Completable {
        val reminderTime = LocalTime.of(reminder.hour, reminder.minute)
        // A reminder created earlier in the day than its reminder time takes yesterday's slot as
        // the base. For example, with a 09:00 reminder created at 08:00 and the current time
        // 10:30, the base is yesterday at 09:00, which gives 1530 minutes.
        val isRemindedToday = reminder.createdAt.toLocalTime().isBefore(reminderTime)
        val createdAt = LocalDateTime.now().minusDays(if (isRemindedToday) 1 else 0)
            .withMinute(reminder.minute)
            .withHour(reminder.hour)
        // Minutes passed since the last scheduled reminder time
        val missedReminderPeriod = ChronoUnit.MINUTES.between(createdAt, LocalDateTime.now())
        // The loaded reminder object itself is changed before it is passed to saveReminderUseCase.
        reminder.repeatAfter = missedReminderPeriod + repeatAfterMillis
        return saveReminderUseCase.invoke2(reminder).andThen(
            updateReminderDateUseCase.invoke2(2)
        )
    }
}
