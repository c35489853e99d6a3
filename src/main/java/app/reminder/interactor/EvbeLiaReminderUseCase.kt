/*
 * Reschedules reminders by reading every stored reminder setting and taking its version as a
 * reminder type. It adds a fixed list of extra types and drops duplicates. Each resulting type is
 * passed to ChangeListener.onIndexChanged, and then the ScheduledCardTask step runs. The task's
 * invoke2(null) is called while the chain is built, but its Completable is subscribed only after
 * every type has been handled. Any error is logged and then passed on.
 */
package app.reminder.interactor

import analytics.events.LogEvent
import app.common.CompletableUseCase
import app.content2.TrackEventUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.meta.SettingsBase
import promo.reminder.ScheduledCardTask
import io.reactivex.Completable
import io.reactivex.CompletableSource

class EvbeLiaReminderUseCase (
    private val restoreEvbeLiaReminderUseCase: ScheduledCardTask,
    private val reminderRepository: ReminderRepository,
    private val trackEventUseCase: TrackEventUseCase,
    private val reminderService: ChangeListener
) : CompletableUseCase<Any?>() {

    /**
     * Reschedules every stored reminder type together with [HOLIDAY_REMINDER_TYPES],
     * then restores the holiday offer reminder.
     */
    override fun execute(param: Any?): Completable = reminderRepository.observeAllReminders().map(::extractReminderType).toList()
        .map(::appendHolidayTypes).flattenAsFlowable(::toIterable)
        .flatMapCompletable(::scheduleReminderType)
        .andThen(restoreEvbeLiaReminderUseCase.invoke2(null))
        .onErrorResumeNext(::logRestoreError)

    /**
     * The error is logged and then re-emitted, so the subscriber still sees the failure.
     */
    private fun logRestoreError(throwable: Throwable): CompletableSource {
        trackEventUseCase.execute(LogEvent(TAG, throwable))
        return Completable.error(throwable)
    }

    private fun extractReminderType(settings: SettingsBase): Int? = settings.version

    /**
     * The list is changed in place, and distinct keeps the first occurrence of each value. For
     * example, stored types [4, 7] become [4, 7, 5, 6, 8, 14, 18, 20, 24].
     */
    private fun appendHolidayTypes(activeTypes: MutableList<Int?>): List<Int?> {
        activeTypes += HOLIDAY_REMINDER_TYPES
        return activeTypes.distinct()
    }

    private fun toIterable(list: List<Int?>): Iterable<Int?> = list

    private fun scheduleReminderType(integer: Int?): CompletableSource = Completable.fromAction { restoreReminder(integer) }

    /**
     * A null version throws NullPointerException inside fromAction. That fails the chain, so the
     * restore step never runs and the error reaches logRestoreError.
     */
    private fun restoreReminder(integer: Int?) = reminderService.onIndexChanged(integer!!)

    companion object {
        private val TAG: String = EvbeLiaReminderUseCase::class.java.simpleName

        private val HOLIDAY_REMINDER_TYPES = listOf(4, 5, 6, 8, 14, 18, 20, 24)
    }
}
