package com.gartavio.womancalendar.reminder.ovulation.mvp

import analytics.TrackEventUseCase
import storage.e_2
import app.analytics.event.UserPropertiesEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import ki0.o_2
import ki0.p_2
import io.reactivex.Single
import lj0.c_2
import moxy.MvpPresenter
import notification2.NotificationSettings
import org.threeten.bp.LocalTime
import ovulation.OvulationReminder
import reminder.GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import ovulation.reminder.LorveNiaView
import java.util.concurrent.TimeUnit

class LorveNiaSettingsPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase
) : MvpPresenter<LorveNiaView>() {

    private val disposables = ni0.a_2()
    private val notificationTextSubject: c_2<String> = c_2.z()

    private fun buildOvulationEnabledFlow(isLorveNiaEnabled: Boolean): Completable {
        return Maybe.just(isLorveNiaEnabled)
            .filter { isOvulationEnabled -> isOvulationEnabled }
            .l { getReminderUseCase.execute(2) }
            .m { reminder ->
                // once this reminder is on, reminder type 2 is switched off
                reminder.isEnabled = false
                saveReminderUseCase.execute(reminder)
                    .e(updateReminderDateUseCase.execute(2))
            }
    }

    private fun loadReminder(): Single<OvulationReminder> {
        // Reminder 1 is the one this screen edits. Every save of it below is followed by
        // updateReminderDateUseCase for the same 1.
        return getReminderUseCase.execute(1)
            .e(OvulationReminder())
            .b(OvulationReminder::class.java)
            .I()
    }

    private fun saveNotificationText(notificationText: String): p_2<String> {
        return loadReminder()
            .y { reminder ->
                reminder.message = notificationText.ifEmpty { null }
                reminder
            }
            .r { reminder -> saveReminderUseCase.execute(reminder) }
            .e(updateReminderDateUseCase.execute(1))
            .h(o_2.k(notificationText))
    }

    private fun observeNotificationText() {
        notificationTextSubject
            .d(300, TimeUnit.MILLISECONDS)
            .v { text -> saveNotificationText(text) }
            .p()
    }

    private fun trackReminderTime(minutes: Int) {
        val event = UserPropertiesEvent.newBuilder()
            .setReminderTime(minutes)
            .build()
        trackEventUseCase.execute(event)
    }

    fun onDaysChanged(days: Int) {
        val disposable = loadReminder()
            .O(Single.just(days)) { reminder, daysTillEvent ->
                reminder.daysTillEvent = daysTillEvent
                reminder
            }
            .r { reminder -> saveReminderUseCase.execute(reminder) }
            .e(updateReminderDateUseCase.execute(1))
            .C(kj0.a_2.b())
            .v(mi0.a_2.a())
            .A({
                //do nothing
            }, {
                it.printStackTrace()
            })
        disposables.d(disposable)
        // The view shows the new day count whatever happens to the save, since failures are only
        // printed.
        viewState.showDaysBeforeOvulation(days)
    }

    fun onNotificationTextChanged(notificationText: String) {
        notificationTextSubject.e(notificationText)
    }

    fun onLorveNiaToggled(isLorveNiaEnabled: Boolean) {
        val disposable = loadReminder()
            .r { reminder ->
                reminder.isEnabled = isLorveNiaEnabled
                // Minutes since midnight from the stored time, e.g. 21:05 gives 21*60+5 = 1265.
                // This is tracked on both enabling and disabling.
                trackReminderTime(reminder.hour * 60 + reminder.minute)
                saveReminderUseCase.execute(reminder)
            }
            .e(updateReminderDateUseCase.execute(1))
            .e(buildOvulationEnabledFlow(isLorveNiaEnabled))
            .C(kj0.a_2.b())
            .v(mi0.a_2.a())
            .A({
                viewState.setActiveState(isLorveNiaEnabled, true)
            }, {
                it.printStackTrace()
            })
        disposables.d(disposable)
    }

    fun onTimeChanged(hour: Int, minute: Int) {
        val disposable = loadReminder()
            .O(Single.just(e_2.a(hour, minute))) { reminder, time ->
                reminder.setTimeAt(time.a, time.b)
                reminder
            }
            .r { reminder -> saveReminderUseCase.execute(reminder) }
            .e(updateReminderDateUseCase.execute(1))
            .C(kj0.a_2.b())
            .v(mi0.a_2.a())
            .A({
                // Tracks the requested hour and minute, e.g. 07:30 gives 450, not values read back
                // from storage.
                trackReminderTime(hour * 60 + minute)
            }, {
                it.printStackTrace()
            })
        disposables.d(disposable)
        // LocalTime.of throws DateTimeException for an hour outside 0–23 or a minute outside 0–59.
        val time = LocalTime.of(hour, minute)
        viewState.setRemindTime(time)
    }

    override fun onDestroy() {
        disposables.a()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val disposable = loadReminder()
            .G(kj0.a_2.b())
            .z(mi0.a_2.a())
            .E({ reminder ->
                val time = LocalTime.of(reminder.hour, reminder.minute)
                viewState.setActiveState(reminder.isEnabled, false)
                viewState.showDaysBeforeOvulation(reminder.daysTillEvent)
                viewState.setRemindTime(time)
                viewState.setNotificationText(reminder.message)
            }, {
                it.printStackTrace()
            })
        disposables.d(disposable)
        observeNotificationText()
        // This is sent on each first attach of a view, not on each visit to the screen.
        trackEventUseCase.execute(NotificationSettings("Ovulation"))
    }

}
