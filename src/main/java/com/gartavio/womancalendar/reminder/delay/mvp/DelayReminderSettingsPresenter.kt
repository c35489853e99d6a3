package com.gartavio.womancalendar.reminder.delay.mvp

import analytics.TrackEventUseCase
import entity.DelayReminder
import app.analytics.event.UserPropertiesEvent
import moxy.MvpPresenter
import org.threeten.bp.LocalTime
import reminder.GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import notification2.NotificationSettings
import settings.DelayReminderSettingsView
import tracking.CustomEvent
import storage.Pair
import java.util.concurrent.TimeUnit

class DelayReminderSettingsPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase
) : MvpPresenter<DelayReminderSettingsView>() {

    private val compositeDisposable = ni0.a_2()
    private val notificationTextSubject: lj0.c_2<String> = lj0.c_2.z()

    fun onNotificationTextChanged(notificationText: String) {
        notificationTextSubject.e(notificationText)
    }

    fun setReminderEnabled(isReminderEnabled: Boolean) {
        val disposable = getReminderOrDefault()
            .r { reminder ->
                reminder.isEnabled = isReminderEnabled
                saveReminderUseCase.execute(reminder)
            }
            .e(updateReminderDateUseCase.execute(5))
            .C(kj0.a_2.b())
            .v(mi0.a_2.a())
            .A({
                trackEnabledState(isReminderEnabled)
                viewState.setDelayState(isReminderEnabled, true)
            }, { it.printStackTrace() })
        compositeDisposable.d(disposable)
    }

    fun setReminderTime(hour: Int, minute: Int) {
        val disposable = getReminderOrDefault()
            .O(io.reactivex.Single.just(Pair.of(hour, minute))) { reminder, time ->
                reminder.hour = time.first
                reminder.minute = time.second
                reminder
            }
            .r { saveReminderUseCase.execute(it) }
            .e(updateReminderDateUseCase.execute(5))
            .C(kj0.a_2.b())
            .v(mi0.a_2.a())
            .A({
                viewState.showRemindAt(LocalTime.of(hour, minute))
                trackReminderTime(hour, minute)
            }, { it.printStackTrace() })
        compositeDisposable.d(disposable)
    }

    override fun onDestroy() {
        compositeDisposable.a()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val disposable = getReminderOrDefault()
            .G(kj0.a_2.b())
            .z(mi0.a_2.a())
            .E({ reminder ->
                val reminderTime = LocalTime.of(reminder.hour, reminder.minute)
                // Initial load passes false here, while a user toggle passes true.
                viewState.setDelayState(reminder.isEnabled, false)
                viewState.showRemindAt(reminderTime)
                // The enabled state is tracked on every first attach, not only when it changes.
                trackEnabledState(reminder.isEnabled)
                viewState.setNotificationText(reminder.text)
            }, { it.printStackTrace() })
        compositeDisposable.d(disposable)

        observeNotificationText()
        trackEvent(NotificationSettings("Delay Period Notification"))
    }

    // saves the notification text once typing pauses
    private fun observeNotificationText() {
        notificationTextSubject
            .d(300, TimeUnit.MILLISECONDS)
            .v { notificationText: String ->
                getReminderOrDefault()
                    .y { reminder: DelayReminder ->
                        reminder.text = if (notificationText.isEmpty()) null else notificationText
                        reminder
                    }
                    .r {
                        saveReminderUseCase.execute(it)
                    }
                    .e(updateReminderDateUseCase.execute(5))
                    .h(ki0.o_2.k(notificationText))
            }
            .p()
    }

    private fun trackEvent(event: CustomEvent) {
        trackEventUseCase.trackWithDefault(event, null)
    }

    private fun trackEnabledState(isActive: Boolean) {
        trackEvent(UserPropertiesEvent.builder().setReminderEnabled(isActive).build())
    }

    private fun trackReminderTime(hour: Int, minute: Int) {
        // Time is sent as minutes since midnight, e.g. 21:30 gives 21 * 60 + 30 = 1290.
        trackEvent(
            UserPropertiesEvent.builder().setReminderTime(hour * 60 + minute)
                .build()
        )
    }

    private fun getReminderOrDefault(): io.reactivex.Single<DelayReminder> {
        // The same id 5 goes to the date update calls above; keep them in step.
        return getReminderUseCase.execute(5)
            .b(DelayReminder::class.java)
            .I()
            .A(io.reactivex.Single.defer {
                // A new DelayReminder() is the fallback value, so the read and save paths always
                // have a reminder to work on.
                io.reactivex.Single.just(DelayReminder())
            })
    }
}
