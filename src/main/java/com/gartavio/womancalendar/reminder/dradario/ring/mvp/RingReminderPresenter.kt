/*
 * Keeps the stored ring reminder in step with a settings screen under Moxy's MVP model. Every
 * change first loads the RingReminder through loadReminder, which creates and saves a default one
 * when the lookup fails. It then edits that reminder, saves it and calls
 * updateReminderDateUseCase. Time and start-date edits go through saveChanges on an IO thread and
 * report back to the view on the main thread. The two free-text fields go into subjects and are
 * saved after a 300 ms pause in typing. All subscriptions share one CompositeDisposable, which is
 * disposed in onDestroy.
 */
package com.gartavio.womancalendar.reminder.dradario.ring.mvp

import app.content2.TrackEventUseCase
import dradario.RingReminder
import analytics.events.UserPropertiesEvent
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import moxy.MvpPresenter
import org.threeten.bp.LocalDate
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ringmvp.RingReminderMvpView
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class RingReminderPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: ReminderByTypeUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase) : MvpPresenter<RingReminderMvpView>() {

    /**
     * Holds every subscription this presenter starts. Once it is disposed in onDestroy, anything
     * added to it afterwards is disposed at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Carry raw text from the view to the debounced save pipelines. A PublishSubject drops any
     * value sent before observeNotificationText or observeNewRingNotificationText subscribes in
     * onFirstViewAttach.
     */
    private val notificationTextSubject = PublishSubject.create<String>()
    private val newRingNotificationTextSubject = PublishSubject.create<String>()

    /**
     * Asks for the reminder with the constant 2 and casts it to RingReminder. Any error from the
     * lookup, the cast or toSingle is replaced by a freshly created and saved reminder, so callers
     * get a reminder unless that save fails too.
     */
    private fun loadReminder(): Single<RingReminder> = getReminderUseCase
        .execute(2)
        .cast(RingReminder::class.java)
        .toSingle()
        .onErrorResumeNext(Single.defer {
            createAndSaveReminder()
        })

    private fun newReminder(): RingReminder {
        return RingReminder()
    }

    /**
     * Builds a default RingReminder and saves it before passing it on. Because saveReminder
     * blocks, an exception from the save surfaces as an error of this Single.
     */
    private fun createAndSaveReminder(): Single<RingReminder> {
        return Single.fromCallable<RingReminder> {
            newReminder()
        }.doOnSuccess { saveReminder(it) }
    }

    private fun saveReminder(reminder: RingReminder) {
        // blockingAwait holds the calling thread until the save completes and rethrows any save
        // error. For saveChanges and onFirstViewAttach that thread is an IO thread; for the text
        // pipelines it is the computation thread that debounce emits on.
        saveReminderUseCase.execute(reminder).blockingAwait()
    }

    /**
     * Runs one field edit end to end: load, apply onChangeAction, save, then report the time to
     * analytics and run onSavedAction on the main thread. Failures are only printed, and
     * onSavedAction is not called, so the view is not updated.
     */
    private fun saveChanges(
        onChangeAction: (reminder: RingReminder) -> RingReminder,
        onSavedAction: ((reminder: RingReminder) -> Unit)
    ) {
        val disposable = loadReminder()
            .flatMap {
                saveAndScheduleChange(onChangeAction, it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onReminderSaved(it, onSavedAction)
            }, { e ->
                logSaveError(e)
            })

        disposables.add(disposable)
    }

    /**
     * onChangeAction mutates and returns the loaded object itself. The save is followed by
     * updateReminderDateUseCase with the reminder's version, and the reminder is emitted only
     * after both Completables finish.
     */
    private fun saveAndScheduleChange(
        onChangeAction: (reminder: RingReminder) -> RingReminder,
        it: RingReminder
    ): Single<RingReminder> {
        val reminder = onChangeAction(it)

        return saveReminderUseCase
            .execute(reminder)
            .andThen(updateReminderDateUseCase.execute(reminder.version))
            .andThen(Single.just(reminder))

    }

    private fun onReminderSaved(it: RingReminder, onSavedAction: (reminder: RingReminder) -> Unit) {
        // Analytics is updated with the ringing time after every saved change, including
        // start-date and new-ring-time edits, because saveChanges routes all of them here.
        scheduleNotification(it.hour, it.minute)
        onSavedAction(it)
    }

    private fun logSaveError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * debounce keeps only the last value after 300 ms of quiet, so typing "abc" quickly yields one
     * save of "abc". Errors are logged and replaced by an empty stream inside flatMap, so one
     * failed save does not end the subscription. flatMap lets a new save start while an earlier
     * one is still running.
     */
    private fun observeNotificationText() {
        notificationTextSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .flatMap {
                updateNotificationText(it)
                    .doOnError { e -> logSaveError(e) }
                    .onErrorResumeNext(Observable.empty<String>())
            }
            .subscribe()
            .also { disposables.add(it) }
    }

    /**
     * Loads the reminder, sets its text, saves it and calls updateReminderDateUseCase with the
     * constant 2. It then emits the text it was given.
     */
    private fun updateNotificationText(notificationText: String): Observable<String> {
        return loadReminder()
            .map {
                withNotificationText(notificationText, it)
            }
            .flatMapCompletable {
                saveNotificationReminder(it)
            }
            .andThen(updateReminderDateUseCase.execute(2))
            .andThen(Observable.just(notificationText))
    }

    private fun withNotificationText(
        notificationText: String,
        it: RingReminder
    ): RingReminder {

        // An empty string clears the custom text to null. The view sends null both for an empty
        // field and for its default wording; the presenter turns that null into "" and so into
        // null here.
        it.text = if (notificationText.isEmpty()) null else notificationText
        return it
    }

    private fun saveNotificationReminder(reminder: RingReminder) =
        saveReminderUseCase.execute(reminder)

    /**
     * Same pipeline as observeNotificationText, but it writes newRingText from the new-ring text
     * field.
     */
    private fun observeNewRingNotificationText() {
        newRingNotificationTextSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .flatMap {
                updateNewRingNotificationText(it)
                    .doOnError { e -> logSaveError(e) }
                    .onErrorResumeNext(Observable.empty<String>())
            }
            .subscribe()
            .also { disposables.add(it) }
    }

    private fun updateNewRingNotificationText(notificationText: String): Observable<String> {
        return loadReminder()
            .map {
                withNewRingNotificationText(notificationText, it)
            }
            .flatMapCompletable {
                saveNewRingReminder(it)
            }
            .andThen(updateReminderDateUseCase.execute(2))
            .andThen(Observable.just(notificationText))
    }

    private fun withNewRingNotificationText(
        notificationText: String,
        it: RingReminder
    ): RingReminder {
        it.newRingText = if (notificationText.isEmpty()) null else notificationText
        return it
    }

    private fun saveNewRingReminder(reminder: RingReminder) =
        saveReminderUseCase.execute(reminder)

    /**
     * Reports the time as minutes after midnight: 8:30 gives 8 * 60 + 30 = 510. Nothing here
     * schedules an alarm; it only builds a UserPropertiesEvent and sends it through executeSafely.
     */
    private fun scheduleNotification(hour: Int, minute: Int) {
        val event = UserPropertiesEvent.builder()
            .setReminderTimeDradario(hour * 60 + minute)
            .build()

        trackEventUseCase.executeSafely(event)
    }

    /**
     * A null from the view is sent as "" because the subject carries non-null Strings.
     */
    fun onNotificationTextChanged(notificationText: String?) {
        notificationTextSubject.onNext(notificationText ?: "")
    }

    fun onNotificationTimeChanged(hour: Int, minute: Int) {
        saveChanges({
            withTime(hour, minute, it)
        }, { reminder ->
            showNotificationTime(reminder)

        })
    }

    private fun withTime(hour: Int, minute: Int, it: RingReminder): RingReminder {
        it.hour = hour
        it.minute = minute
        return it
    }

    private fun showNotificationTime(reminder: RingReminder) {
        viewState.setNotificationTime(reminder.hour, reminder.minute)
    }

    /**
     * Pushes all five fields to the view. It is called only after the first load in
     * onFirstViewAttach; later edits update single fields through the show methods.
     */
    private fun renderReminder(it: RingReminder) {
        viewState.setInsertionDate(it.startDate)
        viewState.setNewRingNotificationTime(it.newRingHour, it.newRingMinute)
        viewState.setNewRingNotificationText(it.newRingText)
        viewState.setNotificationTime(it.hour, it.minute)
        viewState.setExtractionNotificationText(it.text)
    }

    private fun logLoadError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Loads or creates the reminder to fill the view, then starts both text pipelines. Moxy calls
     * this once per presenter, not each time a view reattaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadReminder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                renderReminder(it)
            }, { e ->
                logLoadError(e)
            })
            .also {
                disposables.add(it)
            }

        observeNewRingNotificationText()
        observeNotificationText()
    }

    /**
     * Disposing before super cancels the pending subscriptions, including both debounced text
     * pipelines.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    fun onStartDateChanged(startDate: LocalDate) {
        saveChanges({
            withStartDate(startDate, it)
        }, { reminder ->
            showStartDate(reminder)

        })
    }

    private fun withStartDate(startDate: LocalDate, it: RingReminder): RingReminder {
        it.startDate = startDate
        return it
    }

    private fun showStartDate(reminder: RingReminder) {
        viewState.setInsertionDate(reminder.startDate)
    }

    fun onNewRingNotificationTextChanged(notificationText: String?) {
        newRingNotificationTextSubject.onNext(notificationText ?: "")
    }

    fun onNewRingTimeChanged(hour: Int, minute: Int) {
        saveChanges({
            withNewRingTime(hour, minute, it)
        }, { reminder ->
            showNewRingTime(reminder)
        })
    }

    private fun withNewRingTime(hour: Int, minute: Int, it: RingReminder): RingReminder {
        it.newRingHour = hour
        it.newRingMinute = minute
        return it
    }

    private fun showNewRingTime(reminder: RingReminder) {
        viewState.setNewRingNotificationTime(reminder.newRingHour, reminder.newRingMinute)
    }
}
