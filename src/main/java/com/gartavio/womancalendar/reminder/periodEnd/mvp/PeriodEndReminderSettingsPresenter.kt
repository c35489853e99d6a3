package com.gartavio.womancalendar.reminder.periodEnd.mvp

import analytics.TrackEventUseCase
import analytics.event.CustomEvent
import app.analytics.event.UserPropertiesEvent
import app.cycle4.FindCycleUseCase
import moxy.MvpPresenter
import notification2.NotificationSettings
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import reminder.entity.Reminder
import reminder.periodend.ActivatePeriodEndReminderUseCase
import reminder.view.ReminderNotificationView
import java.util.concurrent.TimeUnit

/**
 * Backs the period-end reminder settings screen: each user change reloads the stored reminder,
 * edits one field, saves it and then updates the view.
 */
class PeriodEndReminderSettingsPresenter(
    private val findCycleUseCase: FindCycleUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: ReminderByTypeUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase,
    private val activatePeriodEndReminderUseCase: ActivatePeriodEndReminderUseCase
) : MvpPresenter<ReminderNotificationView>() {

    /**
     * Subscriptions collected here are released in onDestroy.
     */
    private val disposables = ni0.a_2()
    private val notificationTextSubject = lj0.c_2.z<String>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val disposable = loadReminder()
            .G(kj0.a_2.b())
            .z(mi0.a_2.a())
            .E(
                { reminder -> applyReminder(reminder) },
                { it.printStackTrace() }
            )
        disposables.d(disposable)

        observeNotificationText()
        // Sent only on first attach, so a re-attached view does not log the screen again.
        sendEvent(NotificationSettings("Period Last Day Notification"))
    }

    /**
     * Empty text is stored as null instead of as an empty string.
     */
    private fun observeNotificationText() {
        notificationTextSubject
            .d(300, TimeUnit.MILLISECONDS)
            .v { notificationText ->
                loadReminder()
                    .y { reminder ->
                        reminder.text = notificationText.ifEmpty { null }
                        return@y reminder
                    }
                    .r { reminder -> saveReminderUseCase.execute(reminder) }
                    .e(updateReminderDateUseCase.execute(9))
                    .h(ki0.o_2.k(notificationText))
            }
            .p()
    }

    fun onNotificationTextChanged(notificationText: String) {
        // Only feeds the stream; saving happens in observeNotificationText.
        notificationTextSubject.e(notificationText)
    }

    fun onReminderEnabledChanged(isReminderEnabled: Boolean) {
        val disposable = loadReminder()
            .O(io.reactivex.Single.just(isReminderEnabled)) { reminder, isActive ->
                reminder.isActive = isActive
                reminder
            }
            .r { reminder -> saveReminderUseCase.execute(reminder) }
            .e(updateReminderDateUseCase.execute(9))
            .e(updatePeriodEndState(isReminderEnabled))
            .C(kj0.a_2.b())
            .v(mi0.a_2.a())
            .A(
                {
                    trackReminderEnabled(isReminderEnabled)
                    // The second argument is true here and false when the stored state is applied
                    // at attach.
                    viewState.setReminderActive(isReminderEnabled, true)
                },
                { it.printStackTrace() }
            )
        disposables.d(disposable)
    }

    private fun updatePeriodEndState(isReminderEnabled: Boolean): io.reactivex.Completable =
        hn0.l_2.c {
            // Looks up the cycle for today's date.
            findCycleUseCase.executeOrDefault(
                FindCycleUseCase.FindCycleParams(LocalDate.now(), false),
                null
            )
        }
            .m { cycle ->
                if (isReminderEnabled) {
                    activatePeriodEndReminderUseCase.execute(cycle)
                } else {
                    // Disabling only completes here; the reminder itself is still saved with
                    // isActive false.
                    io.reactivex.Completable.complete()
                }
            }

    fun onReminderTimeChanged(hour: Int, minute: Int) {
        val disposable = loadReminder()
            .O(io.reactivex.Single.just(aq.e_2.a(hour, minute))) { reminder, pair ->
                reminder.hour = pair.a
                reminder.minute = pair.b
                reminder
            }
            .r { reminder -> saveReminderUseCase.execute(reminder) }
            .e(updateReminderDateUseCase.execute(9))
            .C(kj0.a_2.b())
            .v(mi0.a_2.a())
            .A(
                {
                    // LocalTime.of throws if hour is outside 0..23 or minute outside 0..59.
                    val time = LocalTime.of(hour, minute)
                    viewState.setRemindAt(time)
                    trackReminderTime(hour, minute)
                },
                { it.printStackTrace() }
            )
        disposables.d(disposable)
    }

    // Falls back to a new reminder when none is stored or loading fails
    private fun loadReminder(): io.reactivex.Single<Reminder> {
        return getReminderUseCase
            .execute(9)
            .b(Reminder::class.java)
            .I()
            .A(io.reactivex.Single.defer { io.reactivex.Single.just(Reminder()) })
    }

    private fun applyReminder(reminder: Reminder) {
        // Throws if the stored hour or minute is out of range.
        val time = LocalTime.of(reminder.hour, reminder.minute)
        viewState.setReminderActive(reminder.isActive, false)
        viewState.setRemindAt(time)
        viewState.setNotificationText(reminder.text)

        // Also reports the stored state on every first attach, not only when the user changes it.
        trackReminderEnabled(reminder.isActive)
    }

    private fun trackReminderEnabled(isActive: Boolean) {
        sendEvent(UserPropertiesEvent.builder().periodEndReminderEnabled(isActive).build())
    }

    private fun trackReminderTime(hour: Int, minute: Int) {
        // Sent as minutes since midnight, e.g. 08:30 gives 8 * 60 + 30 = 510.
        sendEvent(UserPropertiesEvent.builder().periodEndReminderTime(hour * 60 + minute).build())
    }

    private fun sendEvent(customEvent: CustomEvent) {
        trackEventUseCase.trackWithDefault(customEvent, null)
    }

    override fun onDestroy() {
        disposables.a()
        super.onDestroy()
    }
}
