/*
 * Backs the ovulation reminder settings screen. Each user change reloads reminder 1, changes one
 * field, saves it and then runs updateReminderDateUseCase for 1, while the view gets the new value
 * directly. Notification text flows through a subject into one debounced subscription started in
 * onFirstViewAttach. Enabling the reminder also saves reminder 2 as inactive. All subscriptions
 * share one CompositeDisposable that onDestroy disposes.
 */
package com.gartavio.womancalendar.reminder.ovulation.mvp

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import moxy.MvpPresenter
import notification2.NotificationSettings
import org.threeten.bp.LocalTime
import app.metaparams.Reminder as OvulationReminder
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import ovulation.reminder.OvulationReminderView
import java.util.concurrent.TimeUnit

class OvulationReminderSettingsPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase
) : MvpPresenter<OvulationReminderView>() {

    /**
     * onDestroy disposes this, and CompositeDisposable disposes anything added to it afterwards
     * straight away.
     */
    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject keeps no last value, so text sent before observeNotificationText subscribes
     * in onFirstViewAttach is lost.
     */
    private val notificationTextSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * When the flag is false, filter leaves the Maybe empty and the Completable just completes.
     * When it is true, reminder 2 is loaded. An empty result saves nothing; otherwise that
     * reminder is saved as inactive and updateReminderDateUseCase runs for 2.
     */
    private fun buildOvulationEnabledFlow(isOvulationReminderEnabled: Boolean): Completable {
        return Maybe.just(isOvulationReminderEnabled)
            .filter { isOvulationEnabled -> isOvulationEnabled }
            .flatMap { getReminderUseCase.execute(2) }
            .flatMapCompletable { reminder ->
                // once this reminder is on, reminder type 2 is switched off
                reminder.isActive = false
                saveReminderUseCase.execute(reminder)
                    .andThen(updateReminderDateUseCase.execute(2))
            }
    }

    /**
     * An empty result becomes a new default reminder, but an error from getReminderUseCase reaches
     * the caller's error handler.
     */
    private fun loadReminder(): Single<OvulationReminder> {
        // Reminder 1 is the one this screen edits. Every save of it below is followed by
        // updateReminderDateUseCase for the same 1.
        return getReminderUseCase.execute(1)
            .defaultIfEmpty(OvulationReminder())
            .cast(OvulationReminder::class.java)
            .toSingle()
    }

    /**
     * Emits the text once, only after the save and updateReminderDateUseCase both complete; a
     * failure in either ends it with that error.
     */
    private fun saveNotificationText(notificationText: String): Observable<String> {
        // Empty text is written as null, so "" becomes null, while a text of only spaces is kept
        // as it is.
        return loadReminder()
            .map { reminder ->
                reminder.text = notificationText.ifEmpty { null }
                reminder
            }
            .flatMapCompletable { reminder -> saveReminderUseCase.execute(reminder) }
            .andThen(updateReminderDateUseCase.execute(1))
            .andThen(Observable.just(notificationText))
    }

    /**
     * Only text that stays unchanged for 300 ms is saved, and debounce delivers it on RxJava's
     * computation scheduler, so saves start there. flatMap lets a newer save run alongside an
     * older one instead of cancelling it. Each save's error is printed and dropped, so the
     * subscription survives.
     */
    private fun observeNotificationText() {
        val disposable = notificationTextSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .flatMap { text ->
                saveNotificationText(text)
                    .doOnError { it.printStackTrace() }
                    .onErrorResumeNext(Observable.empty<String>())
            }
            .subscribe()
        disposables.add(disposable)
    }

    private fun trackReminderTime(minutes: Int) {
        val event = UserPropertiesEvent.builder()
            .withReminderTimeOvulation(minutes)
            .build()
        trackEventUseCase.execute(event)
    }

    fun onDaysChanged(days: Int) {
        // The zip only carries days next to the reloaded reminder. The save runs on the io
        // scheduler, and its result is ignored except for printing errors.
        val disposable = loadReminder()
            .zipWith(Single.just(days)) { reminder, daysTillEvent ->
                reminder.daysBefore = daysTillEvent
                reminder
            }
            .flatMapCompletable { reminder -> saveReminderUseCase.execute(reminder) }
            .andThen(updateReminderDateUseCase.execute(1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //do nothing
            }, {
                it.printStackTrace()
            })
        disposables.add(disposable)
        // The view shows the new day count whatever happens to the save, since failures are only
        // printed.
        viewState.showDaysBeforeOvulation(days)
    }

    fun onNotificationTextChanged(notificationText: String) {
        notificationTextSubject.onNext(notificationText)
    }

    fun onOvulationReminderToggled(isOvulationReminderEnabled: Boolean) {
        // The save, updateReminderDateUseCase for 1 and buildOvulationEnabledFlow run in that
        // order, and a failure skips the steps after it. The time is tracked on the io thread,
        // before the save.
        val disposable = loadReminder()
            .flatMapCompletable { reminder ->
                reminder.isActive = isOvulationReminderEnabled
                // Minutes since midnight from the stored time, e.g. 21:05 gives 21*60+5 = 1265.
                // This is tracked on both enabling and disabling.
                trackReminderTime(reminder.hour * 60 + reminder.minute)
                saveReminderUseCase.execute(reminder)
            }
            .andThen(updateReminderDateUseCase.execute(1))
            .andThen(buildOvulationEnabledFlow(isOvulationReminderEnabled))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success animates the switch to the requested state.
                viewState.setActiveState(isOvulationReminderEnabled, true)
            }, {
                it.printStackTrace()
                // Failure puts the switch back to the other state without animation, and steps
                // that already completed stay stored.
                viewState.setActiveState(!isOvulationReminderEnabled, false)
            })
        disposables.add(disposable)
    }

    fun onTimeChanged(hour: Int, minute: Int) {
        // Tracking waits for the save chain to complete, unlike the view update below, which
        // happens at once.
        val disposable = loadReminder()
            .zipWith(Single.just(Pair(hour, minute))) { reminder, time ->
                reminder.setTime(time.first, time.second)
                reminder
            }
            .flatMapCompletable { reminder -> saveReminderUseCase.execute(reminder) }
            .andThen(updateReminderDateUseCase.execute(1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Tracks the requested hour and minute, e.g. 07:30 gives 450, not values read back
                // from storage.
                trackReminderTime(hour * 60 + minute)
            }, {
                it.printStackTrace()
            })
        disposables.add(disposable)
        // LocalTime.of throws DateTimeException for an hour outside 0–23 or a minute outside 0–59.
        val time = LocalTime.of(hour, minute)
        viewState.setRemindTime(time)
    }

    override fun onDestroy() {
        // Stops any pending load, the saves and the text subscription before Moxy's own teardown.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val disposable = loadReminder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reminder ->
                val time = LocalTime.of(reminder.hour, reminder.minute)
                // Passing false means the first display of the switch is not animated, unlike the
                // display after a toggle.
                viewState.setActiveState(reminder.isActive, false)
                viewState.showDaysBeforeOvulation(reminder.daysBefore)
                viewState.setRemindTime(time)
                viewState.setNotificationText(reminder.text)
            }, {
                it.printStackTrace()
            })
        disposables.add(disposable)
        observeNotificationText()
        // This is sent on each first attach of a view, not on each visit to the screen.
        trackEventUseCase.execute(NotificationSettings("Ovulation"))
    }

}
