package com.gartavio.womancalendar.reminder.dradario.mvp

import analytics.TrackEventUseCase
import dradario.DradarioReminder
import dradario.NewReminder
import entity.Reminder
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import onboarding7.DradarioMethods
import moxy.MvpPresenter
import notification2.NotificationSettings
import org.threeten.bp.LocalDate
import notification.permission.IsNotificationAndAlarmAllowedUseCase
import app.analytics.event.UserPropertiesEvent
import reminder.GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import settingsview.DradarioReminderSettingsView

/**
 * Presenter for the dradario reminder settings screen. It loads the stored reminder, or
 * creates one if none exists, then saves and reschedules on every change.
 */
class DradarioReminderSettingsPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase,
    private val isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase
) : MvpPresenter<DradarioReminderSettingsView>() {
    private val disposables: ni0.a_2 = ni0.a_2()
    /**
     * Shown until the stored reminder is loaded.
     */
    private var dradarioMethod = "OC"
    /**
     * initialEnabled is set only from the first load. enabled follows every later change, and
     * checkEnabledChanged compares the two.
     */
    private var initialEnabled = false
    private var enabled = false

    override fun attachView(view: DradarioReminderSettingsView) {
        super.attachView(view)
        // The permission state is read again on every attach, since it can change while the view
        // is away.
        viewState.setNotificationsEnabled(isNotificationsEnabled)
    }

    override fun onDestroy() {
        // Subscriptions are disposed before the presenter goes away, so no callback reaches a dead
        // view state.
        disposables.a()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val disposable: ni0.b_2 = loadReminder()
            .G(kj0.a_2.a())
            .z(mi0.a_2.a())
            .E(
                { quasaTra: DradarioReminder ->
                    dradarioMethod = quasaTra.method
                    initialEnabled = quasaTra.isEnabled
                    enabled = quasaTra.isEnabled
                    viewState.setDradarioMethodIndex(indexOfDradarioMethod(dradarioMethod))
                    viewState.setDradarioMethod(dradarioMethod)
                    viewState.setEnabled(quasaTra.isEnabled, false)
                    viewState.setNotificationsEnabled(isNotificationsEnabled)
                    trackReminderState(quasaTra.isEnabled)
                },
                Throwable::printStackTrace
            )
        disposables.d(disposable)
    }

    fun onDradarioMethodSelected(methodPosition: Int) {
        dradarioMethod = getDradarioMethod(methodPosition)
        changeDradarioMethod(methodPosition)
    }

    /**
     * The auto-enable path runs only when the screen is opened from notes and auto activation is
     * on. It forces method "OC" and also switches off the type 1 reminder.
     */
    fun onDradarioScreenOpened(isFromNotes: Boolean, isAutoActive: Boolean) {
        if (isFromNotes && isAutoActive) {
            val disposable: ni0.b_2 = loadReminder()
                .p { quasaTra: DradarioReminder -> !quasaTra.isEnabled }
                .l { quasaTra: DradarioReminder ->
                    if (!quasaTra.isEnabled && quasaTra.date.isEqual(LocalDate.now())) {
                        quasaTra.date = LocalDate.now()
                    }
                    quasaTra.isEnabled = true
                    quasaTra.method = "OC"
                    saveAndScheduleReminder(quasaTra)
                        .andThen(enableReminderCompletable(true))
                        .andThen(Maybe.just(quasaTra))
                }.D(kj0.a_2.a())
                .u(mi0.a_2.a())
                .A(
                    { quasaTra: DradarioReminder ->
                        dradarioMethod = quasaTra.method
                        // Only enabled is updated here, so an auto-enable counts as a change in
                        // checkEnabledChanged.
                        enabled = quasaTra.isEnabled
                        viewState.setDradarioMethodIndex(indexOfDradarioMethod(dradarioMethod))
                        viewState.setDradarioMethod(dradarioMethod)
                        viewState.setEnabled(quasaTra.isEnabled, false)
                        viewState.setNotificationsEnabled(isNotificationsEnabled)
                        trackReminderState(quasaTra.isEnabled)
                    },
                    Throwable::printStackTrace
                )
            disposables.d(disposable)
        }
        // The event label tells the two entry points apart.
        trackEventUseCase.execute(NotificationSettings(if (isFromNotes) "Dradario from State" else "Dradario"))
        viewState.setFromNotes(isFromNotes)
    }

    fun setReminderEnabled(isDradarioReminderEnabled: Boolean) {
        val disposable: ni0.b_2 = loadReminder()
            .r { quasaTra: DradarioReminder ->
                if (!quasaTra.isEnabled && isDradarioReminderEnabled && quasaTra.date.isEqual(LocalDate.now())) {
                    quasaTra.date = LocalDate.now()
                }
                quasaTra.isEnabled = isDradarioReminderEnabled
                // enabled is set inside the chain, before the save finishes.
                enabled = quasaTra.isEnabled
                saveAndScheduleReminder(quasaTra)
                    .andThen(enableReminderCompletable(isDradarioReminderEnabled))
            }.C(kj0.a_2.a())
            .v(mi0.a_2.a())
            .A(
                {
                    viewState.setEnabled(isDradarioReminderEnabled, true)
                    viewState.setNotificationsEnabled(isNotificationsEnabled)
                    trackReminderState(isDradarioReminderEnabled)
                },
                Throwable::printStackTrace
            )
        disposables.d(disposable)
    }

    private fun changeDradarioMethod(methodPosition: Int) {
        val disposable: ni0.b_2 = loadReminder()
            .r { quasaTra: DradarioReminder ->
                quasaTra.method = dradarioMethod
                saveAndScheduleReminder(quasaTra)
            }
            .C(kj0.a_2.a())
            .v(mi0.a_2.a())
            .A(
                {
                    viewState.setDradarioMethodIndex(methodPosition)
                    viewState.setDradarioMethod(dradarioMethod)
                },
                Throwable::printStackTrace
            )
        disposables.d(disposable)
    }

    // Reminder type 2 is the dradario reminder; when none is stored, a new one is created and saved
    private fun loadReminder(): Single<DradarioReminder> {
        return getReminderUseCase.execute(2)
            .b(DradarioReminder::class.java)
            .I()
            .A(
                Single.defer {
                    Single.fromCallable { NewReminder() }
                        .m { reminder: NewReminder -> saveReminderUseCase.executeSync(reminder) }
                }
            )
    }

    // Enabling the dradario reminder switches off the reminder of type 1
    private fun enableReminderCompletable(isDradarioReminderEnabled: Boolean): Completable {
        return Maybe.just(isDradarioReminderEnabled)
            .filter { isEnabled: Boolean -> isEnabled }
            .l { getReminderUseCase.execute(1) }
            .m { reminder: Reminder ->
                reminder.isEnabled = false
                saveReminderUseCase.execute(reminder)
                    .e(updateReminderDateUseCase.execute(1))
            }
    }

    /**
     * The reminder is saved before its date is recalculated, so the update works on the stored
     * values.
     */
    private fun saveAndScheduleReminder(reminder: DradarioReminder): Completable {
        return saveReminderUseCase.execute(reminder)
            .e(updateReminderDateUseCase.execute(reminder.id))
    }

    private val isNotificationsEnabled: Boolean
        get() = isNotificationsEnabledUseCase.executeNonNull(null, false)

    /**
     * The position must index DradarioMethods.methods. A position outside it throws.
     */
    private fun getDradarioMethod(position: Int) = DradarioMethods.methods[position]

    private fun indexOfDradarioMethod(dradarioMethod: String): Int {
        // Returns -1 when the stored method is not in the list.
        return DradarioMethods.methods.indexOf(dradarioMethod)
    }

    fun checkEnabledChanged() {
        viewState.setChanged(initialEnabled != enabled)
    }

    private fun trackReminderState(isDradarioReminderEnabled: Boolean) {
        trackEventUseCase.execute(
            UserPropertiesEvent.builder()
                .setDradarioMethod(
                    if (isDradarioReminderEnabled) dradarioMethod else "False"
                )
                .build()
        )
    }
}
