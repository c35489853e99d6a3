/*
 * Presents the injection reminder settings by loading the stored reminder, or creating and saving
 * a default one when loading fails, pushing its fields to the view and writing each user change
 * back. Start date, interval and time changes go through updateReminder, which edits and saves the
 * reminder, calls updateReminderDateUseCase, and then echoes the saved value to the view on the
 * main thread. Notification text goes through a PublishSubject that is debounced before saving, so
 * quick typing leads to a single save. Every subscription sits in one CompositeDisposable that is
 * disposed in onDestroy.
 */
package com.gartavio.womancalendar.reminder.dradario.injection.mvp

import analytics.events.UserPropertiesEvent
import dradario.InjectionReminder
import injection.reminder.InjectionReminderView2
import java.util.concurrent.TimeUnit
import moxy.MvpPresenter
import org.threeten.bp.LocalDate
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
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

    private val disposables = CompositeDisposable()
    /**
     * Carries raw text edits, but it gets a subscriber only in onFirstViewAttach, so any text sent
     * earlier is dropped.
     */
    private val notificationTextSubject = PublishSubject.create<String>()

    override fun onDestroy() {
        // Disposing cancels pending loads, saves and the debounced text stream, so no callbacks
        // reach the view after destruction.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val disposable = loadReminder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reminder: InjectionReminder ->
                    viewState.setInjectionStartDate(reminder.startDate)
                    viewState.setInjectionInterval(reminder.periodicity)
                    viewState.setReminderTime(reminder.hour, reminder.minute)
                    viewState.setNotificationText(reminder.text)
                },
                { obj: Throwable -> obj.printStackTrace() }
            )

        disposables.add(disposable)
        observeNotificationText()
    }

    private fun observeNotificationText() {
         // Waits until 300 ms pass with no new text, then saves the latest value. Errors are
         // caught inside flatMap, so one failed save does not end the stream and later edits still
         // get saved.
         disposables.add(notificationTextSubject
            .debounce(InjectionReminderPresenter.FLUSH_TEXT_PERIOD_MILLIS, TimeUnit.MILLISECONDS)
            .flatMap { text ->
                loadReminderWithNotificationText(text)
                    .doOnError { obj: Throwable -> obj.printStackTrace() }
                    .onErrorResumeNext(Observable.empty<String>())
            }
            .subscribe())
    }

    private fun loadReminder(): Single<InjectionReminder> {
        // toSingle turns an empty result into an error. A missing reminder therefore takes the
        // fallback below, and so does any lookup error or a failed cast.
        return getReminderUseCase.execute(DRADARIO_INJECTION_REMINDER_ID)
            .cast(InjectionReminder::class.java)
            .toSingle()
            .onErrorResumeNext(
                Single.defer {
                    Single.fromCallable { InjectionReminder() }
                        .doOnSuccess { reminder -> saveReminderUseCase.execute(reminder).blockingAwait() }
                }
            )
    }

    private fun loadReminderWithNotificationText(notificationText: String): Observable<String> {
        return loadReminder()
            .map { reminder: InjectionReminder ->
                reminder.text = if (notificationText.isNotEmpty()) notificationText else null
                reminder
            }
            .flatMapCompletable { reminder: InjectionReminder -> saveReminderUseCase.execute(reminder) }
            .andThen(updateReminderDateUseCase.execute(DRADARIO_INJECTION_REMINDER_ID))
            .andThen(Observable.just(notificationText))
    }

    private fun updateReminder(
        onChangeAction: (InjectionReminder) -> InjectionReminder,
        onSavedAction: (InjectionReminder) -> Unit
    ) {
        val disposable = loadReminder()
            .flatMap { reminder: InjectionReminder ->
                val updatedReminder = onChangeAction(reminder)
                // The reminder is saved before updateReminderDateUseCase runs, and the view is
                // updated only after both complete.
                saveReminderUseCase.execute(updatedReminder)
                    .andThen(updateReminderDateUseCase.execute(updatedReminder.version))
                    .andThen(Single.just<InjectionReminder>(updatedReminder))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reminder: InjectionReminder ->
                    saveNotificationTime(reminder.hour, reminder.minute)
                    onSavedAction(reminder)
                },
                { obj: Throwable -> obj.printStackTrace() }
            )

        disposables.add(disposable)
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
        }, { reminder -> viewState.setReminderTime(reminder.hour, reminder.minute)})
    }

    fun setNotificationText2(notificationText: String?) {
        // Null is sent as an empty string because the subject cannot carry null;
        // loadReminderWithNotificationText turns it back into null.
        notificationTextSubject.onNext(notificationText ?: "")
    }

    private fun saveNotificationTime(hour: Int, minute: Int) {
        val userPropertiesEvent = UserPropertiesEvent.builder()
            .setReminderTime(hour * 60 + minute)
            .build()
        trackEventUseCase.executeSafely(userPropertiesEvent)
    }

    companion object {
        private const val DRADARIO_INJECTION_REMINDER_ID = 2
        private const val FLUSH_TEXT_PERIOD_MILLIS = 300L
    }
}
