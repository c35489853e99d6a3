package com.gartavio.womancalendar.reminder.dradario.injection.mvp

import analytics.events.UserPropertiesEvent
import dradario.InjectionReminder
import injection.view.InjectionReminderView2
import java.util.concurrent.TimeUnit
import moxy.MvpPresenter
import org.threeten.bp.LocalDate
import ph0.p_2
import io.reactivex.Single
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import app.content2.TrackEventUseCase

class InjectionReminderPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: ReminderByTypeUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase
) : MvpPresenter<InjectionReminderView2>() {

    private val disposables = sh0.a_2()
    private val notificationTextSubject = qi0.c_2.A<String>()

    /**
     * Subscriptions in the container are disposed before the presenter goes away, so no callback
     * reaches a destroyed view.
     */
    override fun onDestroy() {
        disposables.b()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val disposable = loadReminder()
            .G(pi0.a_2.b())
            .z(rh0.a_2.a())
            .E(
                { reminder: InjectionReminder ->
                    viewState.setInjectionStartDate(reminder.startDate)
                    viewState.setInjectionInterval(reminder.periodicity)
                    viewState.setInjectionTime(reminder.hour, reminder.minute)
                    viewState.setNotificationText(reminder.text)
                },
                { obj: Throwable -> obj.printStackTrace() }
            )

        disposables.c(disposable)
        // Text observation starts only once, on the first view attach.
        observeNotificationText()
    }

    private fun observeNotificationText() {
         notificationTextSubject
            .e(InjectionReminderPresenter.FLUSH_TEXT_PERIOD_MILLIS, TimeUnit.MILLISECONDS)
            .w { text -> loadReminderWithNotificationText(text) }
            .q()
    }

    private fun loadReminder(): Single<InjectionReminder> {
        return getReminderUseCase.execute(DRADARIO_INJECTION_REMINDER_ID)
            .b(InjectionReminder::class.java)
            .I()
            .A(
                Single.defer {
                    // When used, this builds a new InjectionReminder with its defaults and passes
                    // it to the synchronous save.
                    Single.fromCallable { InjectionReminder() }
                        .doOnSuccess { reminder -> saveReminderUseCase.executeSync(reminder) }
                }
            )
    }

    private fun loadReminderWithNotificationText(notificationText: String): p_2<String> {
        return loadReminder()
            .y { reminder: InjectionReminder ->
                reminder.text = if (notificationText.isNotEmpty()) notificationText else null
                reminder
            }
            .r{ reminder: InjectionReminder -> saveReminderUseCase.execute(reminder) }
            .f(updateReminderDateUseCase.execute(DRADARIO_INJECTION_REMINDER_ID))
            .i(ph0.o_2.l(notificationText))
    }

    private fun updateReminder(
        onChangeAction: (InjectionReminder) -> InjectionReminder,
        onSavedAction: (InjectionReminder) -> Unit
    ) {
        val disposable = loadReminder()
            .q{ reminder: InjectionReminder ->
                val updatedReminder = onChangeAction(reminder)
                saveReminderUseCase.execute(updatedReminder)
                    .f(updateReminderDateUseCase.execute(updatedReminder.version))
                    .j(Single.just<InjectionReminder>(updatedReminder))
            }
            .G(pi0.a_2.b())
            .z(rh0.a_2.a())
            .E(
                { reminder: InjectionReminder ->
                    saveNotificationTime(reminder.hour, reminder.minute)
                    onSavedAction(reminder)
                },
                { obj: Throwable -> obj.printStackTrace() }
            )

        disposables.c(disposable)
    }

    fun setUsageInterval(interval: Int) {
        updateReminder({ reminder ->
            reminder.periodicity = interval
            reminder
        }, { reminder -> viewState.setInjectionInterval(reminder.periodicity) })
    }

    fun setStartDate(startDate: LocalDate) {
        updateReminder({ reminder ->
            reminder.startDate = startDate
            reminder
        }, { reminder -> viewState.setInjectionStartDate(reminder.startDate) })
    }

    fun setNotificationTime(hour: Int, minute: Int) {
        updateReminder({ reminder ->
            reminder.hour = hour
            reminder.minute = minute
            reminder
        }, { reminder -> viewState.setInjectionTime(reminder.hour, reminder.minute)})
    }

    fun setNotificationText2(notificationText: String?) {
        // Null is sent as an empty string. The save step turns empty back into null, so clearing
        // the field removes the custom text.
        notificationTextSubject.f(notificationText ?: "")
    }

    private fun saveNotificationTime(hour: Int, minute: Int) {
        // Minutes since midnight. For example, 7:30 gives 7 * 60 + 30 = 450.
        val userPropertiesEvent = UserPropertiesEvent.builder()
            .setReminderTime(hour * 60 + minute)
            .build()
        trackEventUseCase.executeSafely(userPropertiesEvent)
    }

    companion object {
        /**
         * This ID is used both to load the reminder and to update its reminder date.
         */
        private const val DRADARIO_INJECTION_REMINDER_ID = 2
        private const val FLUSH_TEXT_PERIOD_MILLIS = 300L
    }
}
