/*
 * Presents the onboarding step that configures the ovulation reminder, reading and saving
 * reminders through the reminder use cases and reporting choices through tracked events. Each user
 * action reloads the stored ovulation reminder (falling back to a fresh default instance on any
 * lookup error), mutates it, saves it on the io scheduler and only then updates the view or
 * finishes the step on the main thread. Completing the step also copies the ovulation time and
 * interval into an activated period reminder; skipping stores defaults with the reminder off.
 * Every subscription goes into one CompositeDisposable that is cleared when the presenter is
 * destroyed.
 */
package com.gartavio.womancalendar.onboarding.step.reminder.ovulation.mvp

import app.content2.TrackEventUseCase
import androidx.core.util.Pair
import app.analytics.event.UserPropertiesEvent as ReminderEvent
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import app.notification.ReminderMode as PermissionState
import permission.ClearPermissionAskedUseCase
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.PermissionAskedUseCase as MarkPermissionAskedUseCase
import app.metaparams.Reminder as OvulationReminder
import app.metaparams.ReminderSchedule as PeriodReminder
import events.ActionEvent as StepEvent
import stepresult.StepResult as OnboardingStep
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import view.OvulationReminderSetupView

class OvulationReminderSetupPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val markPermissionAskedUseCase: MarkPermissionAskedUseCase,
    private val clearPermissionAskedUseCase: ClearPermissionAskedUseCase,
    private val getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
) : MvpPresenter<OvulationReminderSetupView>() {

    companion object {}

    /**
     * Holds every in-flight chain so that onDestroy can cancel them and no result callback reaches
     * viewState after destruction.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Fills the time and interval pickers from the stored reminder; a lookup failure never reaches
     * the error handler because getOvulationReminder substitutes a default reminder.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val disposable: Disposable = getOvulationReminder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.showReminderTime(it.hour, it.minute)
                    viewState.showReminderInterval(it.daysBefore)
                }) { throwable -> throwable.printStackTrace() }
        compositeDisposable.add(disposable)

        // The stored permission-asked state is cleared before the check below decides whether to
        // show the permission prompt.
        clearPermissionAskedUseCase.execute(null, null)
        viewState.showPermissionRequired(shouldAskNotificationPermission())
    }

    fun showSetupStep() {
        viewState.finishStep(OnboardingStep.Back)
    }

    /**
     * The view finishes only after the ovulation save, its time event, the period reminder update
     * and that save all succeed; any failure just prints the stack trace and leaves the step open.
     */
    fun onCompleteStepRequested() {
        val disposable = getOvulationReminder()
                .map {
                    it.isActive = true
                    it
                }
                .flatMapCompletable {
                    // The minutes value is minutes after midnight, e.g. 21:15 gives 21 * 60 + 15 =
                    // 1275.
                    saveReminderUseCase.execute(it)
                            .andThen(Completable.fromAction { scheduleReminderAt(it.hour * 60 + it.minute) })
                            .andThen(setDefaultPeriodReminder(it))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    markPermissionAskedLater()
                    trackStepAction("Set")
                    viewState.finishStep(OnboardingStep.Completed)
                }) { it.printStackTrace() }

        compositeDisposable.add(disposable)
    }

    fun showLoadingState() {
        viewState.requestReminderPermission()
    }

    /**
     * The view shows the new interval only after the save completes, so the picker stays on its
     * old value if saving fails.
     */
    fun onReminderIntervalChanged(interval: Int) {
        val disposable: Disposable = getOvulationReminder()
                .zipWith(Single.just(interval)) { reminder, value ->
                    reminder.daysBefore = value
                    reminder
                }
                .flatMapCompletable(saveReminderUseCase::execute)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.showReminderInterval(interval) }) { throwable: Throwable -> throwable.printStackTrace() }

        compositeDisposable.add(disposable)
    }

    /**
     * The hour and minute are written with setTime on a freshly loaded reminder, and the view is
     * updated only after the save succeeds.
     */
    fun onReminderTimeChanged(hour: Int, minute: Int) {
        val disposable: Disposable = getOvulationReminder()
                .zipWith(Single.just(Pair.create(hour, minute))) { reminder, time ->
                    reminder.setTime(time.first, time.second)
                    reminder
                }
                .flatMapCompletable(saveReminderUseCase::execute)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.showReminderTime(hour, minute) }) { throwable: Throwable -> throwable.printStackTrace() }

        compositeDisposable.add(disposable)
    }

    /**
     * Unlike completing, skipping leaves the period reminder untouched.
     */
    fun onSkipRequested() {
        val disposable = getOvulationReminder()
                .map {
                    // default values, stored with the reminder switched off
                    it.daysBefore = 2
                    it.setTime(10, 0)

                    it.isActive = false
                    it
                }
                .flatMapCompletable {
                    // With the defaults above the tracked value is 10 * 60 + 0 = 600 minutes.
                    saveReminderUseCase.execute(it)
                            .andThen(Completable.fromAction { scheduleReminderAt(it.hour * 60 + it.minute) })
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    markPermissionAskedLater()
                    trackStepAction("Skip")
                    viewState.finishStep(OnboardingStep.Completed)
                }) { throwable -> throwable.printStackTrace() }

        compositeDisposable.add(disposable)
    }

    // 1 is the ovulation reminder type
    private fun getOvulationReminder(): Single<OvulationReminder> {
        // cast fails on a reminder of another class and toSingle fails when nothing is found; both
        // errors are replaced by a new OvulationReminder, so callers always get a reminder to
        // mutate and save.
        return getReminderUseCase.execute(1)
                .cast(OvulationReminder::class.java)
                .toSingle()
                .onErrorResumeNext { _: Throwable -> Single.just(OvulationReminder()) }
    }

    // 0 is the period reminder type
    private val periodReminder: Single<PeriodReminder>
        get() = getReminderUseCase.execute(0)
                .cast(PeriodReminder::class.java)
                .toSingle()
                .onErrorResumeNext { _: Throwable -> Single.just(PeriodReminder()) }

    /**
     * Activates the period reminder with the same hour, minute and daysBefore as the ovulation
     * reminder, e.g. 08:30 two days before; the user-properties event is tracked before the save
     * runs.
     */
    private fun setDefaultPeriodReminder(ovulationReminder: OvulationReminder): Completable {
        return periodReminder
                .map {
                    it.isActive = true
                    it.setTime(ovulationReminder.hour, ovulationReminder.minute)
                    it.daysBefore = ovulationReminder.daysBefore
                    it
                }
                .doOnSuccess { applyPeriodReminder(it) }
                .flatMapCompletable { saveReminderUseCase.execute(it) }
    }

    /**
     * The reported date keeps the calendar day of createdAt but takes the reminder's hour and
     * minute with seconds set to zero, e.g. createdAt at 14:07:42 and a reminder time of 08:30
     * give 08:30:00 on that day.
     */
    private fun applyPeriodReminder(reminder: PeriodReminder) {
        val time = reminder.createdAt
                .withHour(reminder.hour)
                .withMinute(reminder.minute)
                .withSecond(0)

        val event = ReminderEvent
                .builder()
                .withRemind(reminder.isActive)
                .withReminderDaysBefore(reminder.daysBefore)
                .withNextCycleReminderDate(time)
                .build()
        trackEventUseCase.execute(event)
    }

    /**
     * Any state other than ALL, including the NONE default passed to the use case, means the
     * prompt is still needed.
     */
    private fun shouldAskNotificationPermission(): Boolean {
        val states = getNotificationPermissionsUseCase.execute(null, PermissionState.NONE)
        return states != PermissionState.ALL
    }

    /**
     * Records a deferred ("later") answer only while notifications are not fully granted, so a
     * user who already granted all of them gets no such record.
     */
    private fun markPermissionAskedLater() {
        if (shouldAskNotificationPermission()) {
            markPermissionAskedUseCase.execute(MarkPermissionAskedUseCase.Action.LATER, null)
        }
    }

    /**
     * Only tracks an event carrying the minutes-after-midnight value; it does not touch the saved
     * reminder.
     */
    private fun scheduleReminderAt(minutes: Int) {
        val event = ReminderEvent
                .builder()
                .withReminderTimeOvulation(minutes)
                .build()
        trackEventUseCase.execute(event)
    }

    /**
     * Both finishing paths call this with "Set" or "Skip" under the same step name.
     */
    private fun trackStepAction(action: String) {
        trackEventUseCase.execute(StepEvent("Ovulation Reminder", action))
    }
}
