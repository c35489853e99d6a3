/*
 * Presenter for the period reminder settings screen. Every change follows one path: load the
 * stored reminder (or a new default), set one field, save it, then run the delete use case with
 * argument 0. That work runs on the io scheduler and reports back on the main thread. Notification
 * text goes through a BehaviorSubject with a 300 ms debounce and switchMap, so a burst of typing
 * produces one save. All subscriptions live in one CompositeDisposable that is cleared in
 * onDestroy. Analytics events are sent when the screen opens and for each change to enabled state,
 * time or days.
 */
package com.gartavio.womancalendar.reminder.period.mvp

import app.content2.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.metaparams.ReminderSchedule as LandadorStep
import app.analytics5.AnalyticsEvent as CustomEvent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import moxy.MvpPresenter
import notification2.NotificationSettings
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import reminder.mvp.ReminderView
import storage.Pair
import java.util.concurrent.TimeUnit

class PeriodReminderSettingsPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase
) : MvpPresenter<ReminderView>() {

    /**
     * Holds every subscription this presenter starts, so onDestroy can dispose them together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Keeps the latest text, so a value pushed before subscribeNotificationText runs is still
     * delivered to it.
     */
    private val notificationTextSubject: BehaviorSubject<String> = BehaviorSubject.create()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // loadReminder already replaces load errors with a default reminder, so logLoadError only
        // sees failures raised after that step.
        loadReminder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showLoadedReminder, this::logLoadError)
            .apply(disposables::add)

        subscribeNotificationText()

        // Screen-open event, tagged with the reminder type "Period".
        trackEventUseCase.executeSafely(NotificationSettings("Period"))
    }

    override fun onDestroy() {
        // Disposing stops any saves still in flight and the debounced text stream.
        disposables.clear()
        super.onDestroy()
    }

    fun changePeriodReminderEnabled(isPeriodsReminderEnabled: Boolean) {
        // The flag is zipped onto the loaded reminder, and the delete use case runs only after the
        // save completes, because of andThen.
        loadReminder()
            .zipWith(Single.just(isPeriodsReminderEnabled), { landadorStep: LandadorStep, isActive: Boolean ->
                return@zipWith setActiveOnReminder(landadorStep, isActive)
            })
            .flatMapCompletable { reminder: LandadorStep -> saveReminderUseCase.execute(reminder) }
            .andThen(updateReminderDateUseCase.execute(0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showActiveState(isPeriodsReminderEnabled) },
                {
                    // On failure the switch is put back to its previous position without
                    // animation, so the screen matches what is stored.
                    logActiveError(it)
                    viewState.setActiveWithAnimation(!isPeriodsReminderEnabled, false)
                }
            )
            .apply { disposables.add(this) }

        // The user property is sent right away, whatever the save outcome.
        val userProperties = UserPropertiesEvent.builder()
            .withRemind(isPeriodsReminderEnabled)
            .build()

        trackEvent(userProperties)
    }

    fun changeNotificationText(notificationText: String) {
        notificationTextSubject.onNext(notificationText)
    }

    private fun subscribeNotificationText() {
        // Debounce uses RxJava's computation scheduler by default. switchMap disposes a save still
        // running when newer text arrives, so only the last text in a burst is kept.
        notificationTextSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .switchMap(this::saveNotificationText)
            .subscribe({ }, { it.printStackTrace() })
            .apply(disposables::add)
    }

    private fun saveNotificationText(notificationText: String): ObservableSource<String> {
        return loadReminder()
            .map { reminder: LandadorStep ->
                return@map setNotificationOnReminder(
                    notificationText,
                    reminder
                )
            }
            .flatMapCompletable { reminder: LandadorStep -> saveReminderUseCase.execute(reminder) }
            .andThen(updateReminderDateUseCase.execute(0))
            .andThen(Observable.just(notificationText))
            .doOnError { it.printStackTrace() }
            .onErrorResumeNext(Observable.empty<String>())
    }

    private fun setNotificationOnReminder(
        notificationText: String,
        reminder: LandadorStep
    ): LandadorStep {
        // An empty string clears the custom text, storing null in its place.
        reminder.text = if (notificationText.isEmpty()) null else notificationText
        return reminder
    }

    fun changeReminderTime(hour: Int, minute: Int) {
        loadReminder()
            .zipWith(Single.just(Pair.of(hour, minute)), { landadorStep: LandadorStep, pair: Pair<*, *> ->
                return@zipWith setTimeOnReminder(landadorStep, pair)
            })
            .flatMapCompletable { reminder: LandadorStep -> saveReminderUseCase.execute(reminder) }
            .andThen(updateReminderDateUseCase.execute(0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { this.logTimeSaveError(it) })
            .apply { disposables.add(this) }

        // LocalTime.of throws DateTimeException unless hour is 0–23 and minute is 0–59. The view
        // shows the new time at once, before the save finishes.
        val notificationTime: LocalTime = LocalTime.of(hour, minute)
        viewState.setRemindTime(notificationTime)
        // The property is minutes since midnight. For example, 08:30 gives 8 × 60 + 30 = 510.
        val eventDate: LocalDateTime =
            LocalDate.now().atTime(notificationTime).withSecond(0)
        val midNight: LocalDateTime =
            LocalDate.now().atTime(LocalTime.MIDNIGHT)
        val minutes: Int =
            Duration.between(midNight, eventDate).toMinutes().toInt()
        val userProperties = UserPropertiesEvent.builder()
            .withReminderTime(minutes)
            .build()

        trackEvent(userProperties)
    }

    fun changeReminderDays(days: Int) {
        loadReminder()
            .zipWith(Single.just(days), { reminder: LandadorStep, daysTillEvent: Int ->
                setDaysOnReminder(reminder, daysTillEvent)
            })
            .flatMapCompletable { reminder: LandadorStep -> saveReminderUseCase.execute(reminder) }
            .andThen(updateReminderDateUseCase.execute(0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { this.logDaysSaveError(it) })
            .apply { disposables.add(this) }

        // The view is updated optimistically, and a failed save is only logged.
        viewState.showDaysBeforeNewCycle(days)

        val userProperties = UserPropertiesEvent.builder()
            .withReminderDaysBefore(days)
            .build()

        trackEvent(userProperties)
    }

    /**
     * Only the first emitted reminder is used. Any error, including an empty source or a failed
     * cast, falls back to a new LandadorStep, so callers always get a reminder to change. defer
     * builds a fresh instance on each fallback.
     */
    private fun loadReminder(): Single<LandadorStep> {
        return getReminderUseCase.execute(0)
            .cast(LandadorStep::class.java)
            .toSingle()
            .onErrorResumeNext(Single.defer { defaultReminder() })
    }

    private fun setDaysOnReminder(reminder: LandadorStep, daysTillEvent: Int): LandadorStep {
        reminder.daysBefore = daysTillEvent
        return reminder
    }

    private fun setTimeOnReminder(reminder: LandadorStep, pair: Pair<*, *>): LandadorStep {
        // The casts hold because changeReminderTime always builds the Pair from two Ints.
        val hourOfDay = pair.first as Int
        val minute = pair.second as Int
        reminder.setTime(hourOfDay, minute)
        return reminder
    }

    private fun setActiveOnReminder(reminder: LandadorStep, isActive: Boolean): LandadorStep {
        reminder.isActive = isActive
        return reminder
    }

    private fun defaultReminder(): SingleSource<LandadorStep> {
        return Single.just(LandadorStep())
    }

    private fun showLoadedReminder(landadorStep: LandadorStep) {
        val remindAt = LocalTime.of(landadorStep.hour, landadorStep.minute)
        // No animation on the initial fill, so the screen opens already in its stored state.
        viewState.setActiveWithAnimation(landadorStep.isActive, false)
        viewState.showDaysBeforeNewCycle(landadorStep.daysBefore)
        viewState.setRemindTime(remindAt)
        viewState.setNotificationText(landadorStep.text)
    }

    private fun showActiveState(isActive: Boolean) {
        viewState.setActiveWithAnimation(isActive, true)
    }

    private fun logLoadError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun logActiveError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun logDaysSaveError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun logTimeSaveError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun trackEvent(event: CustomEvent) {
        // A null default is passed, so nothing is substituted for the event.
        trackEventUseCase.executeOrDefault(event, null)
    }
}
