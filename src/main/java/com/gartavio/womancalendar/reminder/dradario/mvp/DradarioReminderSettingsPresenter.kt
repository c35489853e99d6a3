/*
 * Every user action reloads the type 2 reminder through loadReminder, changes it, saves it, passes
 * its version to updateReminderDateUseCase, and only then updates the view. The reactive chains
 * run on the io scheduler and deliver results on the main thread. Each subscription is added to
 * one CompositeDisposable, which onDestroy disposes. The loaded active flag is kept apart from the
 * current one, so checkEnabledChanged can tell the view whether the switch ended up different.
 */
package com.gartavio.womancalendar.reminder.dradario.mvp

import app.content2.TrackEventUseCase
import dradario.BaseReminder as DradarioReminder
import dradario.OcReminder as NewReminder
import app.metaparams.Reminder
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.dradario.DradarioMethods
import moxy.MvpPresenter
import notification2.NotificationSettings
import org.threeten.bp.LocalDate
import app.permission2.IsNotificationsEnabledUseCase as IsNotificationAndAlarmAllowedUseCase
import app.analytics.event.UserPropertiesEvent
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import reminderview.ContraceptionReminderSettingsView as DradarioReminderSettingsView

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
    /**
     * Every subscription made by this presenter is added here, so onDestroy cancels all of them at
     * once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The value stays "OC" until the first load replaces it; onDradarioMethodSelected sets it
     * before changeDradarioMethod saves it.
     */
    private var dradarioMethod = "OC"
    /**
     * Only onFirstViewAttach sets this, while enabled follows later changes; checkEnabledChanged
     * compares the two.
     */
    private var initialEnabled = false
    private var enabled = false

    override fun attachView(view: DradarioReminderSettingsView) {
        super.attachView(view)
        // The notification permission state is read again on every attach, not only on the first
        // one.
        viewState.setNotificationsEnabled(isNotificationsEnabled)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val disposable: Disposable = loadReminder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { quasaTra: DradarioReminder ->
                    dradarioMethod = quasaTra.dradarioMethod
                    initialEnabled = quasaTra.isActive
                    enabled = quasaTra.isActive
                    // indexOfDradarioMethod gives -1 for a stored method that is not in
                    // DradarioMethods.DRADARIO_METHODS.
                    viewState.setDradarioMethod(indexOfDradarioMethod(dradarioMethod))
                    viewState.showDradarioMethod(dradarioMethod)
                    viewState.setReminderActive(quasaTra.isActive, false)
                    viewState.setNotificationsEnabled(isNotificationsEnabled)
                    trackReminderState(quasaTra.isActive)
                },
                Throwable::printStackTrace
            )
        disposables.add(disposable)
    }

    fun onDradarioMethodSelected(methodPosition: Int) {
        dradarioMethod = getDradarioMethod(methodPosition)
        changeDradarioMethod(methodPosition)
    }

    fun onDradarioScreenOpened(isFromNotes: Boolean, isAutoActive: Boolean) {
        // Only auto-activation from notes loads anything; the event tracking and the title below
        // happen in every case.
        if (isFromNotes && isAutoActive) {
            val disposable: Disposable = loadReminder()
                .filter { quasaTra: DradarioReminder -> !quasaTra.isActive }
                .flatMap { quasaTra: DradarioReminder ->
                    if (!quasaTra.isActive && quasaTra.startDate.isEqual(LocalDate.now())) {
                        quasaTra.startDate = LocalDate.now()
                    }
                    quasaTra.isActive = true
                    // Auto-activation always switches the method to "OC", whatever was stored.
                    quasaTra.dradarioMethod = "OC"
                    // The type 1 reminder is turned off only after this one is saved, and the
                    // reminder is emitted only after both steps complete.
                    saveAndScheduleReminder(quasaTra)
                        .andThen(enableReminderCompletable(true))
                        .andThen(Maybe.just(quasaTra))
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { quasaTra: DradarioReminder ->
                        dradarioMethod = quasaTra.dradarioMethod
                        // initialEnabled is not changed here, so if the first load saw an inactive
                        // reminder, checkEnabledChanged reports this activation as a change.
                        enabled = quasaTra.isActive
                        viewState.setDradarioMethod(indexOfDradarioMethod(dradarioMethod))
                        viewState.showDradarioMethod(dradarioMethod)
                        viewState.setReminderActive(quasaTra.isActive, false)
                        viewState.setNotificationsEnabled(isNotificationsEnabled)
                        trackReminderState(quasaTra.isActive)
                    },
                    Throwable::printStackTrace
                )
            disposables.add(disposable)
        }
        trackEventUseCase.execute(NotificationSettings(if (isFromNotes) "Dradario from State" else "Dradario"))
        viewState.setTitleForSource(isFromNotes)
    }

    fun setReminderEnabled(isDradarioReminderEnabled: Boolean) {
        val disposable: Disposable = loadReminder()
            .flatMapCompletable { quasaTra: DradarioReminder ->
                if (!quasaTra.isActive && isDradarioReminderEnabled && quasaTra.startDate.isEqual(LocalDate.now())) {
                    quasaTra.startDate = LocalDate.now()
                }
                quasaTra.isActive = isDradarioReminderEnabled
                // enabled is updated before the save runs and is not restored if the save fails.
                enabled = quasaTra.isActive
                saveAndScheduleReminder(quasaTra)
                    .andThen(enableReminderCompletable(isDradarioReminderEnabled))
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    viewState.setReminderActive(isDradarioReminderEnabled, true)
                    viewState.setNotificationsEnabled(isNotificationsEnabled)
                    trackReminderState(isDradarioReminderEnabled)
                },
                {
                    it.printStackTrace()
                    // On failure the switch is set back to the opposite of the requested state.
                    viewState.setReminderActive(!isDradarioReminderEnabled, false)
                }
            )
        disposables.add(disposable)
    }

    private fun changeDradarioMethod(methodPosition: Int) {
        // The field dradarioMethod must already hold the new method, because the chain reads it
        // rather than the position.
        val disposable: Disposable = loadReminder()
            .flatMapCompletable { quasaTra: DradarioReminder ->
                quasaTra.dradarioMethod = dradarioMethod
                saveAndScheduleReminder(quasaTra)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    viewState.setDradarioMethod(methodPosition)
                    viewState.showDradarioMethod(dradarioMethod)
                },
                Throwable::printStackTrace
            )
        disposables.add(disposable)
    }

    // Reminder type 2 is the dradario reminder; when none is stored, a new one is created and saved
    private fun loadReminder(): Single<DradarioReminder> {
        // Any error leads to a new reminder: an empty result (toSingle raises
        // NoSuchElementException) and a stored reminder that is not a DradarioReminder (cast
        // raises ClassCastException).
        return getReminderUseCase.execute(2)
            .cast(DradarioReminder::class.java)
            .toSingle()
            .onErrorResumeNext(
                Single.defer {
                    // defer and fromCallable delay building the new reminder until the fallback is
                    // actually subscribed.
                    Single.fromCallable { NewReminder() }
                        .flatMap { reminder: NewReminder -> saveReminderUseCase.execute(reminder).andThen(Single.just<DradarioReminder>(reminder)) }
                }
            )
    }

    // Enabling the dradario reminder switches off the reminder of type 1
    private fun enableReminderCompletable(isDradarioReminderEnabled: Boolean): Completable {
        // For false, the filter empties the Maybe and the Completable completes at once, so
        // turning this reminder off leaves the type 1 reminder alone; the same happens when no
        // type 1 reminder is stored.
        return Maybe.just(isDradarioReminderEnabled)
            .filter { isEnabled: Boolean -> isEnabled }
            .flatMap { getReminderUseCase.execute(1) }
            .flatMapCompletable { reminder ->
                reminder.isActive = false
                saveReminderUseCase.execute(reminder)
                    .andThen(updateReminderDateUseCase.execute(1))
            }
    }

    private fun saveAndScheduleReminder(reminder: DradarioReminder): Completable {
        // The date update runs only after the save completes, and it takes the reminder's version
        // as its argument.
        return saveReminderUseCase.execute(reminder)
            .andThen(updateReminderDateUseCase.execute(reminder.version))
    }

    /**
     * The use case is called on each read; the result is never cached.
     */
    private val isNotificationsEnabled: Boolean
        get() = isNotificationsEnabledUseCase.executeNonNull(null, false)

    /**
     * The position must index DradarioMethods.DRADARIO_METHODS. A position outside it throws.
     */
    private fun getDradarioMethod(position: Int) = DradarioMethods.DRADARIO_METHODS[position]

    /**
     * Returns -1 when the method is not in the list.
     */
    private fun indexOfDradarioMethod(dradarioMethod: String): Int {
        return DradarioMethods.DRADARIO_METHODS.indexOf(dradarioMethod)
    }

    fun checkEnabledChanged() {
        // Passes true only when the final state differs from the first load; for example, loaded
        // as inactive, turned on, then off again gives false.
        viewState.closeWithResult(initialEnabled != enabled)
    }

    /**
     * The tracked property is the current method name while the reminder is enabled, and the
     * string "False" otherwise.
     */
    private fun trackReminderState(isDradarioReminderEnabled: Boolean) {
        trackEventUseCase.execute(
            UserPropertiesEvent.builder()
                .withDradarioMethod(
                    if (isDradarioReminderEnabled) dradarioMethod else "False"
                )
                .build()
        )
    }
}
