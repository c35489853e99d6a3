package com.gartavio.womancalendar.reminder.dailyTasks.mvp

import analytics.TrackEventUseCase
import io.reactivex.Single
import moxy.MvpPresenter
import notification2.NotificationSettings
import org.threeten.bp.LocalTime
import prefs.Reminder
import reminder.GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import reminderview.DailyTasksReminderSettingsView

/**
 * Settings screen for the daily tasks reminder. Every change reads the reminder with id 28, edits
 * it, saves it and then calls updateReminderDate with the same id.
 */
class DailyTasksReminderSettingsPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase
) : MvpPresenter<DailyTasksReminderSettingsView>() {

    /**
     * Every chain built here is added to this holder, and onDestroy passes it to `a()` before the
     * superclass runs.
     */
    private val disposables: ni0.a_2 = ni0.a_2()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadReminderOrDefault()
            .G(kj0.a_2.b())
            .z(mi0.a_2.a())
            .E({ reminder ->
                viewState.showReminderEnabled(reminder.isActive, false)
                viewState.showRemindAt(reminder.time)
            }, ::logLoadError)
            .also { disposables.d(it) }

        // Sent once per presenter, because onFirstViewAttach runs only on the first attach.
        trackEventUseCase.trackWithDefault(NotificationSettings("Daily Tasks"), null)
    }

    override fun onDestroy() {
        disposables.a()
        super.onDestroy()
    }

    fun setReminderEnabled(isReminderEnabled: Boolean) {
        loadReminderOrDefault()
            .y { reminder -> reminder.apply { setActive(isReminderEnabled) } }
            .r { reminder -> saveReminderUseCase.execute(reminder) }
            .e(updateReminderDateUseCase.execute(28))
            .C(kj0.a_2.b())
            .v(mi0.a_2.a())
            .A(
                { viewState.showReminderEnabled(isReminderEnabled, true) },
                ::logToggleError
            )
            .also { disposables.d(it) }
    }

    /**
     * LocalTime.of at the end throws unless hour is 0–23 and minute is 0–59.
     */
    fun setReminderTime(hour: Int, minute: Int) {
        loadReminderOrDefault()
            .y { reminder -> reminder.apply { setHour(hour); setMinute(minute) } }
            .r { reminder -> saveReminderUseCase.execute(reminder) }
            .e(updateReminderDateUseCase.execute(28))
            .C(kj0.a_2.b())
            .v(mi0.a_2.a())
            .A(
                { viewState.showRemindAt(LocalTime.of(hour, minute)) },
                ::logTimeError
            )
            .also { disposables.d(it) }
    }

    private fun loadReminderOrDefault(): Single<Reminder> {
        return getReminderUseCase.getReminder(28)
            .b(Reminder::class.java)
            .I()
            .A(Single.defer { Single.just(Reminder()) })
    }

    /**
     * Failures are only printed, and nothing is sent to the view.
     */
    private fun logToggleError(e: Throwable) {
        e.printStackTrace()
    }

    private fun logTimeError(e: Throwable) {
        e.printStackTrace()
    }

    private fun logLoadError(e: Throwable) {
        e.printStackTrace()
    }
}
