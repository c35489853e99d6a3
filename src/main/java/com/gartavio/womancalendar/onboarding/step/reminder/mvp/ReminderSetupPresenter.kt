/*
 * Drives the onboarding reminder step by loading the period reminder, showing its time and day
 * interval, and saving each change the user makes. Every handler reloads the stored reminder,
 * applies its change, saves it on the io scheduler and updates the view on the main thread.
 * Completing activates the reminder, sends analytics, and creates a matching ovulation reminder
 * when the restricted-version check returns false. Skipping stores an inactive reminder with fixed
 * defaults. All subscriptions share one CompositeDisposable, which is cleared when the presenter
 * is destroyed.
 */
package com.gartavio.womancalendar.onboarding.step.reminder.mvp

import events.ActionEvent as CustomEvent
import app.notification.ReminderMode as PermissionStatus
import permission.ClearPermissionAskedUseCase
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.PermissionAskedUseCase as MarkPermissionAskedUseCase
import gh.ReminderSetupView
import app.metaparams.Reminder as OvulationReminder
import app.metaparams.ReminderSchedule as PeriodReminder
import androidx.core.util.Pair
import moxy.InjectViewState
import moxy.MvpPresenter
import restriction.CanUseRestrictedVersionUseCase
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent as ReminderEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers.io
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * View calls go through Moxy's viewState, so the presenter never holds the view directly.
 */
@InjectViewState
class ReminderSetupPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val markPermissionAskedUseCase: MarkPermissionAskedUseCase,
    private val clearPermissionAskedUseCase: ClearPermissionAskedUseCase,
    private val canUseRestrictedVersionUseCase: CanUseRestrictedVersionUseCase,
    private val getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase,
) : MvpPresenter<ReminderSetupView>() {

    /**
     * Holds every subscription made by the handlers below; clearing it in onDestroy stops pending
     * loads and saves from reaching the view.
     */
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Loading errors fall back to a new reminder inside getPeriodReminderSource, so the view
        // normally receives either stored or default values.
        val dataSource = getPeriodReminderSource()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(
                { reminder ->
                    viewState.setReminderTime(reminder.hour, reminder.minute)
                    viewState.setReminderInterval(reminder.daysBefore)
                },
                Throwable::printStackTrace
            )
        disposables.add(dataSource)

        // Runs on every first attach, before the permission status is read.
        clearPermissionAskedUseCase.execute(null, null)

        // Computed once here; later permission changes are only picked up by
        // markPermissionAskedLater.
        val needNotificationPermissions = needNotificationPermissions()
        viewState.showAccessStatus(needNotificationPermissions)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    fun onCloseRequested() {
        viewState.close()
    }

    fun onCompleteStepRequested() {
        // The reminder is reloaded instead of cached, so the saved copy reflects what is stored at
        // the moment of completion.
        val d = getPeriodReminderSource()
            .map { reminder ->
                reminder.setActive(true)
                return@map reminder
            }
            .flatMapCompletable { reminder ->
                saveReminderUseCase.execute(reminder)
                    .andThen(Completable.fromAction { sendPeriodReminderEvent(reminder) })
                    .andThen(setDefaultOvulationReminder(reminder))
            }
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(
                {
                    // Runs on the main thread, after every save in the chain has completed.
                    markPermissionAskedLater()

                    trackReminderEvent(VALUE_SET)
                    viewState.moveToNextStep()
                },
                Throwable::printStackTrace
            )
        disposables.add(d)
    }

    fun onSkipRequested() {
        val d = getPeriodReminderSource()
            .map { reminder ->
                reminder.daysBefore = 2
                reminder.setTime(10, 0)
                reminder.setActive(false)
                return@map reminder
            }
            .flatMapCompletable { reminder ->
                saveReminderUseCase.execute(reminder)
                    .andThen(Completable.fromAction { sendPeriodReminderEvent(reminder) })
            }
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(
                {
                    markPermissionAskedLater()

                    trackReminderEvent(VALUE_SKIP)
                    viewState.moveToNextStep()
                },
                Throwable::printStackTrace
            )
        disposables.add(d)
    }

    fun onReminderIntervalChanged(interval: Int) {
        // Single.just only pairs the new value with the loaded reminder; the view shows the
        // interval only after the save succeeds.
        val d = getPeriodReminderSource()
            .zipWith(Single.just(interval)) { reminder, i ->
                reminder.daysBefore = i
                return@zipWith reminder
            }
            .flatMapCompletable { reminder -> saveReminderUseCase.execute(reminder) }
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(
                { viewState.setReminderInterval(interval) },
                Throwable::printStackTrace
            )
        disposables.add(d)
    }

    fun onReminderTimeChanged(
        hour: Int,
        minute: Int,
    ) {
        // Same flow as the interval handler: load, set hour and minute, save, then echo the time
        // to the view.
        val dataSource = getPeriodReminderSource()
            .zipWith(Single.just(Pair.create(hour, minute))) { reminder, timePair ->
                reminder.setTime(timePair.first, timePair.second)
                return@zipWith reminder
            }
            .flatMapCompletable { reminder -> saveReminderUseCase.execute(reminder) }
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(
                { viewState.setReminderTime(hour, minute) },
                Throwable::printStackTrace
            )
        disposables.add(dataSource)
    }

    /**
     * An empty result or a reminder of another type becomes a fresh OvulationReminder, because
     * toSingle and cast both fail into onErrorResumeNext.
     */
    private fun getOvulationReminderSource(): Single<OvulationReminder> {
        return getReminderUseCase.execute(OVULATION_ID)
            .cast(OvulationReminder::class.java)
            .toSingle()
            .onErrorResumeNext { Single.just(OvulationReminder()) }
    }

    /**
     * Same fallback as the ovulation source, using PERIOD_ID. A first-time user therefore gets a
     * new PeriodReminder instead of an error.
     */
    private fun getPeriodReminderSource(): Single<PeriodReminder> {
        return getReminderUseCase.execute(PERIOD_ID)
            .cast(PeriodReminder::class.java)
            .toSingle()
            .onErrorResumeNext { Single.just(PeriodReminder()) }
    }

    /**
     * When the check returns true, the filter leaves the Maybe empty and the Completable finishes
     * without saving. Otherwise the ovulation reminder is activated with the period reminder's
     * hour and minute.
     */
    private fun setDefaultOvulationReminder(periodReminder: PeriodReminder): Completable {
        return Maybe.fromCallable {
            return@fromCallable canUseRestrictedVersionUseCase.invoke(null)
        }
            .filter { isCanUseRestrictedVersion -> !isCanUseRestrictedVersion }
            .flatMapSingleElement {
                getOvulationReminderSource()
                    .map { reminder ->
                        reminder.setActive(true)
                        reminder.setTime(
                            periodReminder.hour,
                            periodReminder.minute
                        )
                        return@map reminder
                    }
            }
            .doOnSuccess { reminder ->
                val time = reminder.hour * 60 + reminder.minute
                trackReminderTime(time)
            }
            .flatMapCompletable { reminder -> saveReminderUseCase.execute(reminder) }
    }

    private fun needNotificationPermissions(): Boolean {
        // Any result other than ALL counts as needing permissions. NONE is passed as the second
        // argument.
        return getNotificationPermissionsUseCase.execute(null, PermissionStatus.NONE) != PermissionStatus.ALL
    }

    private fun markPermissionAskedLater() {
        // Rechecks at call time, so the flag is set only if permissions are still missing after
        // the step.
        if (needNotificationPermissions()) {
            markPermissionAskedUseCase.execute(MarkPermissionAskedUseCase.Action.LATER, null)
        }
    }

    private fun trackReminderEvent(value: String) {
        val paramsMap = CustomEvent(EVENT_REMINDER, value)
        trackEventUseCase.trackWithDefault(paramsMap, null)
    }

    private fun sendPeriodReminderEvent(periodReminder: PeriodReminder) {
        // Uses the creation date with the reminder's hour and minute, with seconds zeroed. For
        // example, a reminder created at 14:22:45 and set to 9:05 gives 9:05:00 on that date.
        val dateTime = periodReminder.createdAt
            .withHour(periodReminder.hour)
            .withMinute(periodReminder.minute)
            .withSecond(0)

        val eventEntity = ReminderEvent.builder()
            .withRemind(periodReminder.isActive())
            .withReminderDaysBefore(periodReminder.daysBefore)
            .withNextCycleReminderDate(dateTime)

        trackEventUseCase.trackWithDefault(eventEntity.build(), null)
    }

    private fun trackReminderTime(minutes: Int) {
        // The value comes from setDefaultOvulationReminder, in minutes since midnight.
        val event = ReminderEvent.builder()
            .withReminderTimeOvulation(minutes)
            .build()
        trackEventUseCase.trackWithDefault(event, null)
    }

    companion object {
        /**
         * Type keys passed to getReminderUseCase to select which stored reminder is loaded.
         */
        private const val PERIOD_ID = 0
        private const val OVULATION_ID = 1
        private const val EVENT_REMINDER = "Reminder"
        private const val VALUE_SET = "Set"
        private const val VALUE_SKIP = "Skip"
    }

}
