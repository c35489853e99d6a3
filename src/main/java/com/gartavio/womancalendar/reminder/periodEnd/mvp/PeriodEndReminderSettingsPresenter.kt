/*
 * Drives the settings screen for one reminder: it loads the stored reminder, shows its state in
 * the Moxy view, and saves each change to the enabled flag, time or text. Each change path reloads
 * the reminder through loadReminder, changes one field, saves it, then runs
 * updateReminderDateUseCase with the same argument 9. Text edits go through a subject, so fast
 * typing is debounced into fewer saves. All subscriptions are held in one CompositeDisposable that
 * onDestroy disposes.
 */
package com.gartavio.womancalendar.reminder.periodEnd.mvp

import analytics.TrackEventUseCase
import app.analytics5.AnalyticsEvent as CustomEvent
import app.analytics.event.UserPropertiesEvent
import app.cycle4.FindCycleUseCase
import moxy.MvpPresenter
import notification2.NotificationSettings
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import dradario.NoteReminder as Reminder
import reminder.usecase.ActivatePeriodEndReminderUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.rx2.rxMaybe
import reminder.view.ReminderNotificationView
import java.util.concurrent.TimeUnit

class PeriodEndReminderSettingsPresenter(
    private val findCycleUseCase: FindCycleUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: ReminderByTypeUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase,
    private val activatePeriodEndReminderUseCase: ActivatePeriodEndReminderUseCase
) : MvpPresenter<ReminderNotificationView>() {

    private val disposables = CompositeDisposable()
    /**
     * Carries raw text edits from onNotificationTextChanged. A PublishSubject drops items while it
     * has no subscriber, so edits sent before observeNotificationText subscribes are lost.
     */
    private val notificationTextSubject = PublishSubject.create<String>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loading runs on the io scheduler and the view is updated on the main thread.
        val disposable = loadReminder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reminder -> applyReminder(reminder) },
                { it.printStackTrace() }
            )
        disposables.add(disposable)

        observeNotificationText()
        sendEvent(NotificationSettings("Period Last Day Notification"))
    }

    private fun observeNotificationText() {
        // Only the last text in a 300 ms quiet period is saved: typing "a", "ab", "abc" quickly
        // saves just "abc". An empty string is stored as null. Each save reloads the reminder, so
        // fields written by the other handlers are kept. debounce runs on RxJava's computation
        // scheduler by default, so this chain stays off the main thread.
        val disposable = notificationTextSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .flatMap { notificationText ->
                loadReminder()
                    .map { reminder ->
                        reminder.text = notificationText.ifEmpty { null }
                        return@map reminder
                    }
                    .flatMapCompletable { reminder -> saveReminderUseCase.execute(reminder) }
                    .andThen(updateReminderDateUseCase.execute(9))
                    .andThen(Observable.just(notificationText))
            }
            .subscribe({ }, { it.printStackTrace() })
        disposables.add(disposable)
    }

    fun onNotificationTextChanged(notificationText: String) {
        notificationTextSubject.onNext(notificationText)
    }

    fun onReminderEnabledChanged(isReminderEnabled: Boolean) {
        // zipWith only pairs the loaded reminder with the requested flag so the flag can be
        // written into it before saving.
        val disposable = loadReminder()
            .zipWith(io.reactivex.Single.just(isReminderEnabled)) { reminder, isActive ->
                reminder.isActive = isActive
                reminder
            }
            .flatMapCompletable { reminder -> saveReminderUseCase.execute(reminder) }
            .andThen(updateReminderDateUseCase.execute(9))
            .andThen(updatePeriodEndState(isReminderEnabled))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    trackReminderEnabled(isReminderEnabled)
                    viewState.setReminderActive(isReminderEnabled, true)
                },
                {
                    it.printStackTrace()
                    // The save or activation failed, so the switch is set back to the previous
                    // value, passing false where the success path passes true.
                    viewState.setReminderActive(!isReminderEnabled, false)
                }
            )
        disposables.add(disposable)
    }

    /**
     * Looks up today's cycle and activates the period end reminder for it only when enabling. If
     * executeOrDefault returns null, rxMaybe completes empty and flatMapCompletable completes
     * without activating anything.
     */
    private fun updatePeriodEndState(isReminderEnabled: Boolean): io.reactivex.Completable =
        rxMaybe {
            findCycleUseCase.executeOrDefault(
                FindCycleUseCase.FindCycleParams(LocalDate.now(), false),
                null
            )
        }
            .flatMapCompletable { cycle ->
                if (isReminderEnabled) {
                    activatePeriodEndReminderUseCase.invoke2(cycle)
                } else {
                    io.reactivex.Completable.complete()
                }
            }

    fun onReminderTimeChanged(hour: Int, minute: Int) {
        // The view's time and the analytics event change only after the save completes, so a
        // failed save leaves the shown time as it was.
        val disposable = loadReminder()
            .zipWith(io.reactivex.Single.just(Pair(hour, minute))) { reminder, pair ->
                reminder.hour = pair.first
                reminder.minute = pair.second
                reminder
            }
            .flatMapCompletable { reminder -> saveReminderUseCase.execute(reminder) }
            .andThen(updateReminderDateUseCase.execute(9))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // LocalTime.of requires an hour of 0–23 and a minute of 0–59, and throws
                    // otherwise.
                    val time = LocalTime.of(hour, minute)
                    viewState.setRemindAt(time)
                    trackReminderTime(hour, minute)
                },
                { it.printStackTrace() }
            )
        disposables.add(disposable)
    }

    // Falls back to a new reminder when none is stored or loading fails
    private fun loadReminder(): io.reactivex.Single<Reminder> {
        // An empty result turns into an error in toSingle, and a stored item that is not a
        // Reminder fails the cast. Both reach the fallback. defer builds a new Reminder for each
        // subscription, so callers never share one mutable default.
        return getReminderUseCase
            .execute(9)
            .cast(Reminder::class.java)
            .toSingle()
            .onErrorResumeNext(io.reactivex.Single.defer { io.reactivex.Single.just(Reminder()) })
    }

    private fun applyReminder(reminder: Reminder) {
        val time = LocalTime.of(reminder.hour, reminder.minute)
        viewState.setReminderActive(reminder.isActive, false)
        viewState.setRemindAt(time)
        viewState.setNotificationText(reminder.text)

        // Sends the loaded enabled state as a user property on each first attach, not only when it
        // changes.
        trackReminderEnabled(reminder.isActive)
    }

    private fun trackReminderEnabled(isActive: Boolean) {
        sendEvent(UserPropertiesEvent.builder().withRemindPeriodLastDay(isActive).build())
    }

    private fun trackReminderTime(hour: Int, minute: Int) {
        // Time is sent as minutes since midnight: 7:30 becomes 7 * 60 + 30 = 450.
        sendEvent(UserPropertiesEvent.builder().withReminderTimePeriodLastDay(hour * 60 + minute).build())
    }

    private fun sendEvent(customEvent: CustomEvent) {
        trackEventUseCase.trackWithDefault(customEvent, null)
    }

    /**
     * Disposing stops pending saves and view callbacks. A debounced text edit that has not yet
     * been emitted is dropped.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
