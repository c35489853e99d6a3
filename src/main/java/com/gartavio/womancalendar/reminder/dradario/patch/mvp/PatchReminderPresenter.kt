/*
 * Backs the patch reminder screen. It loads the stored reminder, pushes its start date, time and
 * text to the view, and saves each edit the view reports. Every load goes through loadReminder,
 * which creates and stores a default reminder when none is found. Date and time edits are saved at
 * once by saveChanges, while text edits flow through a subject that is throttled and saved in the
 * background. All subscriptions share one CompositeDisposable, which is cleared when the presenter
 * is destroyed.
 */
package com.gartavio.womancalendar.reminder.dradario.patch.mvp

import dradario.OcReminder
import analytics.events.UserPropertiesEvent
import app.reminder.interactor.DeleteReminderUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import moxy.MvpPresenter
import app.view.notification.ReminderNotificationView
import org.threeten.bp.LocalDate
import app.content2.TrackEventUseCase
import java.util.concurrent.TimeUnit

class PatchReminderPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: ReminderByTypeUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase
) : MvpPresenter<ReminderNotificationView>() {
    /**
     * Holds every subscription made here, including the long-lived text pipeline, so onDestroy
     * cancels them together.
     */
    private val disposables = CompositeDisposable()

    private val notificationTextSubject: PublishSubject<String> =
        PublishSubject.create()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Loads on an io thread and delivers on the main thread, because the view calls touch
        // widgets.
        loadReminder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { reminder ->
                            viewState.setPatchStartDate(reminder.startDate)
                            viewState.setNotificationTime(reminder.hour, reminder.minute)
                            viewState.setNotificationText(reminder.text)
                        },
                        Throwable::printStackTrace
                )
                .let { disposables.add(it) }

        // Started once per presenter rather than on each attach, so only one pipeline listens to
        // the subject.
        scheduleNotificationTextUpdate()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun onStartDateChanged(startDate: LocalDate) {
        saveChanges(
                onChangeAction = { reminder -> reminder.apply { this.startDate = startDate } },
                onSavedAction = { viewState.setPatchStartDate(it.startDate) }
        )
    }

    fun onNotificationTimeChanged(hour: Int, minute: Int) {
        saveChanges(
            onChangeAction = { reminder ->
                reminder.apply {
                    this.hour = hour
                    this.minute = minute
                } },
            onSavedAction = { viewState.setNotificationTime(it.hour, it.minute) }
        )
    }

    fun onNotificationTextChanged(notificationText: String?) {
        // Null becomes an empty string because RxJava subjects reject null items; the pipeline
        // later turns it back into null.
        notificationTextSubject.onNext(notificationText ?: "")
    }

    private fun saveChanges(
        onChangeAction: (OcReminder) -> OcReminder,
        onSavedAction: (OcReminder) -> Unit
    ) {
        // Reads the current reminder, applies the edit to that same instance, saves it, calls
        // updateReminderDateUseCase with its version, then emits it for tracking and the view
        // update.
        loadReminder()
                .flatMap { reminder ->
                    onChangeAction(reminder)
                            .let { changedReminder ->
                                saveReminderUseCase.execute(changedReminder)
                                        .andThen(updateReminderDateUseCase.execute(changedReminder.version))
                                        .andThen(Single.just(changedReminder))
                            }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { reminder ->
                            trackNotificationTime(reminder.hour, reminder.minute)
                            // Tracking runs after every successful save, so a start date change
                            // also reports the unchanged time.
                            onSavedAction(reminder)
                        },
                        Throwable::printStackTrace
                )
                .let { disposables.add(it) }
    }

    private fun scheduleNotificationTextUpdate() {
        // Keeps only the latest text in each 300 ms window, so typing "abc" quickly gives one
        // save; with no subscribeOn, the load and save run on the thread throttleLast emits on.
        notificationTextSubject
                .throttleLast(300, TimeUnit.MILLISECONDS)
                .flatMap { notificationText ->
                    loadReminder()
                            .map {
                                it.apply {
                                    // Empty text is stored as null, which the view shows as its
                                    // default notification text.
                                    this.text = notificationText.ifEmpty { null }
                                }
                            }
                            .flatMapCompletable { saveReminderUseCase.execute(it) }
                            .andThen(updateReminderDateUseCase.execute(2))
                            .andThen(Observable.just(notificationText))
                }
                .subscribe({ }, Throwable::printStackTrace)
                .let { disposables.add(it) }
    }

    private fun trackNotificationTime(hour: Int, minute: Int) {
        // Reported as minutes since midnight: 8:30 gives 8 * 60 + 30 = 510.
        val event = UserPropertiesEvent.builder()
                .setReminderTimeDradario(hour * 60 + minute)
                .build()

        trackEventUseCase.executeSafely(event)
    }

    // Falls back to a new default reminder, which is saved, when none can be loaded
    private fun loadReminder(): Single<OcReminder> =
            getReminderUseCase.execute(2)
                    .cast(OcReminder::class.java)
                    .toSingle()
                    .onErrorResumeNext(Single.defer {
                        // blockingAwait stores the default reminder before it is emitted, blocking
                        // whichever thread the chain runs on.
                        Single.fromCallable { OcReminder() }
                                .doOnSuccess { saveReminderUseCase.execute(it).blockingAwait() }
                    })
}
