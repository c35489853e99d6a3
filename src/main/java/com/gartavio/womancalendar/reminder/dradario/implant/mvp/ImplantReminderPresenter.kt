/*
 * Runs a Moxy presenter for the implant reminder settings screen. Every use of the reminder
 * property loads the reminder anew, and if loading fails, a default one is created and saved.
 * Insertion date, time and usage term changes go through updateReminder. It mutates the loaded
 * reminder, saves it, calls updateReminderDateUseCase and then pushes the value to the view on the
 * main thread. Notification text edits pass through a debounced subject that is subscribed in
 * onFirstViewAttach. Every subscription lives in one CompositeDisposable that is cleared in
 * onDestroy.
 */
package com.gartavio.womancalendar.reminder.dradario.implant.mvp

import analytics.events.UserPropertiesEvent
import app.content2.TrackEventUseCase
import app.reminder.interactor.DeleteReminderUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder7.ReminderView
import dradario.ImplantReminder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import moxy.InjectViewState
import moxy.MvpPresenter
import org.threeten.bp.LocalDate
import java.util.concurrent.TimeUnit

@InjectViewState
class ImplantReminderPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: ReminderByTypeUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase
) : MvpPresenter<ReminderView>() {

    /**
     * Holds every subscription so that onDestroy can dispose of them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject drops values emitted before it has a subscriber, so text sent before
     * onFirstViewAttach is lost.
     */
    private val notificationSubject = PublishSubject.create<String>()

    // Loads the stored reminder, or creates and saves a new one if loading fails
    private val reminder: Single<ImplantReminder>
        get() = getReminderUseCase.execute(2)
            .cast(ImplantReminder::class.java)
            .toSingle()
            .onErrorResumeNext(Single.defer {
                // Deferred so the fallback reminder is only built and saved when loading fails;
                // blockingAwait blocks whatever thread the Single is subscribed on until the save
                // completes.
                Single.fromCallable { ImplantReminder() }
                    .doOnSuccess { saveReminderUseCase.execute(it).blockingAwait() }
            })

    fun onInsertionDateChanged(startDate: LocalDate) {
        updateReminder({ reminder ->
            reminder.startDate = startDate
            reminder
        }) { reminder -> viewState.setInsertionDate(reminder.startDate) }
    }

    fun onNotificationTextChanged(notificationText: String?) {
        // A null edit becomes an empty string, which the text pipeline later stores as null.
        notificationSubject.onNext(notificationText ?: "")
    }

    fun onTimeChanged(hour: Int, minute: Int) {
        updateReminder({ reminder ->
            reminder.hour = hour
            reminder.minute = minute
            reminder
        }) { reminder -> viewState.setNotificationTime(reminder.hour, reminder.minute) }
    }

    fun onUsageTermChanged(usageTerm: Int) {
        updateReminder({ reminder ->
            reminder.termOfUse = usageTerm
            reminder
        }) { reminder -> viewState.setUsageTerm(reminder.termOfUse) }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Fills the view from the stored reminder once, on the first attach; on error the stack
        // trace is only printed and the view fields stay unset.
        disposables.add(
            reminder
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { reminder ->
                        viewState.setInsertionDate(reminder.startDate)
                        viewState.setUsageTerm(reminder.termOfUse)
                        viewState.setNotificationTime(reminder.hour, reminder.minute)
                        viewState.setNotificationText(reminder.text)
                    }
                ) { throwable ->
                    throwable.printStackTrace()
                })

        subscribeNotificationText()
    }

    /**
     * Loads the reminder, applies onChangeAction (which mutates and returns it), saves, then calls
     * updateReminderDateUseCase with the reminder's version; only when all succeed does it track
     * the time and run onSavedAction on the main thread.
     */
    private fun updateReminder(
        onChangeAction: (ImplantReminder) -> ImplantReminder,
        onSavedAction: (ImplantReminder) -> Unit
    ) {
        disposables.add(
            reminder
                .flatMap {
                    val changedReminder = onChangeAction(it)
                    // The save must complete before the version call runs; a failure in either
                    // skips both the view update and the tracking.
                    saveReminderUseCase.execute(changedReminder)
                        .andThen(updateReminderDateUseCase.execute(changedReminder.version))
                        .andThen(Single.just(changedReminder))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reminder ->
                    trackReminderTime(
                        reminder.hour,
                        reminder.minute
                    )
                    // Tracking runs after every successful update, including date and term
                    // changes, not only time changes.
                    onSavedAction(reminder)
                }) { throwable -> throwable.printStackTrace() }
        )
    }

    private fun subscribeNotificationText() {
        // Typing "a" then "ab" within 300 ms saves only "ab"; switchMap also drops an in-progress
        // save once newer text arrives.
        disposables.add(notificationSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .switchMap { text ->
                reminder
                    .map { reminder ->
                        reminder.text = if (!text.isEmpty()) text else null
                        reminder
                    }
                    .flatMapCompletable(saveReminderUseCase::execute)
                    .andThen(updateReminderDateUseCase.execute(2))
                    .andThen(Observable.just(text))
                    .doOnError { throwable -> throwable.printStackTrace() }
                    .onErrorResumeNext(Observable.empty<String>())
            }
            .subscribe())
    }

    /**
     * Sends the reminder time as minutes since midnight, so 7:30 becomes 7*60+30 = 450.
     */
    private fun trackReminderTime(hour: Int, minute: Int) {
        val event = UserPropertiesEvent.builder()
            .setReminderTime(hour * 60 + minute)
            .build()
        trackEventUseCase.execute(event)
    }
}
