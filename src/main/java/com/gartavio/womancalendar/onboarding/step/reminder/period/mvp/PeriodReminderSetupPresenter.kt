/*
 * Drives the onboarding step where the user sets up a period reminder: it loads the stored
 * reminder, applies each edit from the view, saves it back and reports the outcome to the view
 * state. Every user action builds a fresh Rx chain that reloads the reminder, changes it, saves it
 * on the io scheduler and then updates the view on the main thread. All subscriptions go into one
 * CompositeDisposable that is cleared in onDestroy. Completing turns the reminder on, records user
 * properties and may also turn on a second reminder. Both completing and skipping finish the step,
 * and both may mark the permission prompt as deferred; errors are only printed.
 */
package com.gartavio.womancalendar.onboarding.step.reminder.period.mvp

import app.content2.TrackEventUseCase
import events.ActionEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import app.notification.ReminderMode as NotificationPermission
import permission.ClearPermissionAskedUseCase
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.PermissionAskedUseCase as MarkPermissionAskedUseCase
import app.analytics.event.UserPropertiesEvent as UserProperties
import app.metaparams.Reminder
import app.metaparams.ReminderSchedule as PeriodReminder
import restriction.CanUseRestrictedVersionUseCase
import stepresult.StepResult as OnboardingStep
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import view.PeriodReminderSetupMvpView

class PeriodReminderSetupPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val markPermissionAskedUseCase: MarkPermissionAskedUseCase,
    private val clearPermissionAskedUseCase: ClearPermissionAskedUseCase,
    private val canUseRestrictedVersionUseCase: CanUseRestrictedVersionUseCase,
    private val getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
) : MvpPresenter<PeriodReminderSetupMvpView>() {

    /**
     * Holds every subscription started by the handlers, so that onDestroy can cancel saves that
     * are still pending.
     */
    private val disposables = CompositeDisposable()

    /**
     * An empty Maybe makes toSingle fail; that failure, or a failed cast, is replaced by a
     * default-constructed Reminder, so callers always receive a value.
     */
    private fun observeReminderOrFallback(): Single<Reminder> {
        return getReminderUseCase.execute(1).cast(Reminder::class.java).toSingle()
            .onErrorResumeNext { Single.just(Reminder()) }
    }

    /**
     * Same fallback for argument 0: an absent or wrongly typed value yields a new PeriodReminder,
     * so later edits save over defaults instead of failing.
     */
    private fun observePeriodReminder(): Single<PeriodReminder> {
        return getReminderUseCase.execute(0).cast(PeriodReminder::class.java).toSingle()
            .onErrorResumeNext { Single.just(PeriodReminder()) }
    }

    /**
     * Records the prompt as LATER only when notifications aren't fully granted; it runs after the
     * saves succeed, on both complete and skip.
     */
    private fun disableReminderPermissionPrompt() {
        if (isNotificationPermissionDenied()) {
            markPermissionAskedUseCase.execute(MarkPermissionAskedUseCase.Action.LATER, null)
        }
    }

    /**
     * Only tracks and saves nothing, since callers have already saved the reminder. The date keeps
     * createdAt's day with the reminder's time and zero seconds, so createdAt 09:41:17 with time
     * 20:30 gives 20:30:00.
     */
    private fun saveReminderAndTrack(reminder: PeriodReminder) {
        val startPeriodDate =
            reminder.createdAt.withHour(reminder.hour).withMinute(reminder.minute).withSecond(0)

        trackEventUseCase.execute(
            UserProperties.builder().withRemind(reminder.isActive())
                .withReminderDaysBefore(reminder.daysBefore)
                .withNextCycleReminderDate(startPeriodDate)
                .build()
        )
    }

    // Enables the ovulation reminder at the period reminder's time when the restricted version can't be used
    private fun setDefaultOverride(reminder: PeriodReminder): Completable {
        // With this filter the chain completes empty, so no ovulation reminder is saved or
        // tracked when the restricted version is usable.
        val completeOverride = Maybe.fromCallable {
            // Runs lazily on subscription, so the check happens on the subscriber's scheduler,
            // which here is io.
            canUseRestrictedVersionUseCase.invoke(null)
        }.filter {
            !it
        }.flatMapSingleElement {
            // Loads the other reminder, or a default one, turns it on and copies the period
            // reminder's hour and minute into it.
            observeReminderOrFallback().map {
                it.setActive(true)
                it.setTime(reminder.hour, reminder.minute)
                it
            }
        }.doOnSuccess {
                // Tracks the time as a minute of the day; for example, 20:30 gives 20*60+30 =
                // 1230.
                trackReminderTime(it.hour * 60 + it.minute)
        }.flatMapCompletable {
                saveReminderUseCase.execute(it)
        }
        return completeOverride
    }

    /**
     * Any mode other than ALL counts as denied, including partial ones; NONE is passed in as the
     * second argument.
     */
    private fun isNotificationPermissionDenied(): Boolean {
        val notificationsPermission =
            getNotificationPermissionsUseCase.execute(null, NotificationPermission.NONE)
        return notificationsPermission != NotificationPermission.ALL
    }

    private fun trackReminderTime(minuteOfDay: Int) {
        trackEventUseCase.execute(
            UserProperties.builder()
                .withReminderTimeOvulation(minuteOfDay).build()
        )
    }

    private fun trackReminderEvent(eventName: String) {
        trackEventUseCase.execute(ActionEvent("Reminder", eventName))
    }

    //Events
    fun onSkipStepRequested() {
        // Reports Skipped without saving, unlike onSkipRequested, which stores defaults and
        // reports Completed.
        viewState.sendResult(OnboardingStep.Skipped)
    }

    fun onCompleteStepRequested() {
        // The order is fixed: save, then track, then the override. A failure at any step skips the
        // success handler, so the step isn't finished and no result is sent.
        val completeStep = observePeriodReminder()
            .map {
                it.setActive(true); it
            }
            .flatMapCompletable { reminder ->
                saveReminderUseCase.execute(reminder)
                    .andThen(Completable.fromAction { saveReminderAndTrack(reminder) })
                    .andThen(setDefaultOverride(reminder))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                disableReminderPermissionPrompt()
                trackReminderEvent("Set")
                viewState.sendResult(OnboardingStep.Completed)
            }, {
                it.printStackTrace()
            })
        disposables.add(completeStep)
    }

    fun onBackRequested() {
        viewState.onCloseRequested()
    }

    fun onReminderIntervalChanged(interval: Int) {
        // zipWith pairs the loaded reminder with the new interval; the view shows the interval
        // only after the save succeeds.
        val intervalChange =
            observePeriodReminder().zipWith(Single.just(interval)) { reminder, newInterval ->
                reminder.daysBefore = newInterval; reminder
            }
                .flatMapCompletable { saveReminderUseCase.execute(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.showDaysInterval(interval)
                }, {
                    it.printStackTrace()
                })
        disposables.add(intervalChange)
    }

    fun onReminderTimeChanged(hour: Int, minute: Int) {
        val timeChange = observePeriodReminder().zipWith(
            Single.just(Pair(hour, minute)) // Create pair of (hour, minute)
        ) { reminder, time ->
            reminder.setTime(time.first, time.second); reminder
        }
            .flatMapCompletable { saveReminderUseCase.execute(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Echoes the requested hour and minute rather than re-reading the saved reminder.
                viewState.showReminderTime(hour, minute)
            }, {
                it.printStackTrace()
            })
        disposables.add(timeChange)
    }

    fun onSkipRequested() {
        val stepSkip = observePeriodReminder()
            .map {
                // Stores fixed defaults, two days before at 10:00 and inactive, which
                // saveReminderAndTrack then reports with remind set to false.
                it.daysBefore = 2
                it.setTime(10, 0)
                it.setActive(false)
                it
            }
            .flatMapCompletable { reminder ->
                saveReminderUseCase.execute(reminder)
                    .andThen(Completable.fromAction { saveReminderAndTrack(reminder) })
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                disableReminderPermissionPrompt()
                trackReminderEvent("Skip")
                // Skipping through this path still finishes the step as Completed.
                viewState.sendResult(OnboardingStep.Completed)
            }, {
                it.printStackTrace()
            })
        disposables.add(stepSkip)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes every subscription, so any in-flight save or load is cancelled.
        disposables.clear()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Fills the view with the stored reminder, or with defaults when none loads.
        val stepState = observePeriodReminder().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.showReminderTime(it.hour, it.minute)
                viewState.showDaysInterval(it.daysBefore)
            }, {
                it.printStackTrace()
            })

        disposables.add(stepState)

        // Resets any earlier asked flag each time the step first attaches. The permission state is
        // then read synchronously on the calling thread, before the load above has delivered.
        clearPermissionAskedUseCase.execute(null, null)
        viewState.setPermissionState(isNotificationPermissionDenied())
    }

    companion object
}
