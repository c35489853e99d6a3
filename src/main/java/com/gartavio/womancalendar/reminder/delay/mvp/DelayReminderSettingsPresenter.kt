/*
 * Drives the delay reminder settings screen for reminder type 5. Each change reads that reminder,
 * or a fresh default if reading fails, sets one field, saves it and then runs
 * updateReminderDateUseCase for type 5. Saving happens on the io scheduler and view updates on the
 * main thread. Notification text goes through a subject that onFirstViewAttach subscribes to, and
 * all subscriptions are disposed together in onDestroy.
 */
package com.gartavio.womancalendar.reminder.delay.mvp

import javax.inject.Inject
import analytics.TrackEventUseCase
import app.metaparams.ReminderParam as DelayReminder
import app.analytics.event.UserPropertiesEvent
import moxy.MvpPresenter
import org.threeten.bp.LocalTime
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import notification2.NotificationSettings
import settings.DelayReminderSettingsView
import app.analytics5.AnalyticsEvent as CustomEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import storage.Pair
import java.util.concurrent.TimeUnit

class DelayReminderSettingsPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase
) : MvpPresenter<DelayReminderSettingsView>() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * A PublishSubject replays nothing, so text sent before observeNotificationText subscribes is
     * lost.
     */
    private val notificationTextSubject: PublishSubject<String> = PublishSubject.create()

    fun onNotificationTextChanged(notificationText: String) {
        notificationTextSubject.onNext(notificationText)
    }

    fun setReminderEnabled(isReminderEnabled: Boolean) {
        // A read-modify-write: if the lookup fails, a default reminder with only isActive set is
        // what gets saved.
        val disposable = getReminderOrDefault()
            .flatMapCompletable { reminder ->
                reminder.isActive = isReminderEnabled
                saveReminderUseCase.execute(reminder)
            }
            .andThen(updateReminderDateUseCase.execute(5))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                trackEnabledState(isReminderEnabled)
                viewState.setDelayState(isReminderEnabled, true)
            }, {
                it.printStackTrace()
                // On any failure the view is put back to the opposite of the requested state.
                viewState.setDelayState(!isReminderEnabled, false)
            })
        compositeDisposable.add(disposable)
    }

    fun setReminderTime(hour: Int, minute: Int) {
        val disposable = getReminderOrDefault()
            .zipWith(io.reactivex.Single.just(Pair.of(hour, minute))) { reminder, time ->
                reminder.hour = time.first
                reminder.minute = time.second
                reminder
            }
            .flatMapCompletable { saveReminderUseCase.execute(it) }
            .andThen(updateReminderDateUseCase.execute(5))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Shows the requested hour and minute, which equal what was saved because the
                // chain only succeeds after the save.
                viewState.showRemindAt(LocalTime.of(hour, minute))
                trackReminderTime(hour, minute)
            }, { it.printStackTrace() })
        compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Loads the current reminder into the view, starts listening for text edits and records the
     * screen event.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val disposable = getReminderOrDefault()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reminder ->
                val reminderTime = LocalTime.of(reminder.hour, reminder.minute)
                viewState.setDelayState(reminder.isActive, false)
                viewState.showRemindAt(reminderTime)
                trackEnabledState(reminder.isActive)
                viewState.setNotificationText(reminder.text)
            }, { it.printStackTrace() })
        compositeDisposable.add(disposable)

        observeNotificationText()
        trackEvent(NotificationSettings("Delay Period Notification"))
    }

    // saves the notification text once typing pauses
    private fun observeNotificationText() {
        // debounce keeps only the last text after a 300ms pause: "a", "ab" and "abc" typed quickly
        // save only "abc". This runs on debounce's default computation scheduler. flatMap does not
        // cancel a save still running when a newer text arrives. onErrorComplete turns a failed
        // save into completion, so the stream keeps taking input.
        compositeDisposable.add(notificationTextSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .flatMap { notificationText: String ->
                getReminderOrDefault()
                    .map { reminder: DelayReminder ->
                        reminder.text = if (notificationText.isEmpty()) null else notificationText
                        reminder
                    }
                    .flatMapCompletable {
                        saveReminderUseCase.execute(it)
                    }
                    .andThen(updateReminderDateUseCase.execute(5))
                    .doOnError { it.printStackTrace() }
                    .onErrorComplete()
                    .andThen(Observable.just(notificationText))
            }
            .subscribe({}, { it.printStackTrace() }))
    }

    private fun trackEvent(event: CustomEvent) {
        trackEventUseCase.trackWithDefault(event, null)
    }

    private fun trackEnabledState(isActive: Boolean) {
        trackEvent(UserPropertiesEvent.builder().withRemindDelay(isActive).build())
    }

    private fun trackReminderTime(hour: Int, minute: Int) {
        // Time is sent as minutes after midnight, for example 7:30 becomes 7 * 60 + 30 = 450.
        trackEvent(
            UserPropertiesEvent.builder().withReminderTimeDelay(hour * 60 + minute)
                .build()
        )
    }

    /**
     * Any error from the lookup, the cast or the conversion to Single is replaced by a new
     * DelayReminder(). defer builds that default per subscription, so changes made in one call
     * never reach another.
     */
    private fun getReminderOrDefault(): io.reactivex.Single<DelayReminder> {
        return getReminderUseCase.execute(5)
            .cast(DelayReminder::class.java)
            .toSingle()
            .onErrorResumeNext(io.reactivex.Single.defer {
                io.reactivex.Single.just(DelayReminder())
            })
    }
}
