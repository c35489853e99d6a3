/*
 * Runs an onboarding step where the user sets up an ovulation reminder. It loads reminder type 1,
 * or creates and saves a default one if none loads, and copies its day, time and text into fields.
 * The user's edits overwrite those fields, and completion writes them back to the reminder and
 * activates it, while skipping only deactivates it. Reminder work runs on the io scheduler with
 * results on the main thread, and every subscription goes into one CompositeDisposable disposed in
 * onDestroy. Both exits record a "later" permission answer when needed, then finish the step.
 */
package com.gartavio.womancalendar.onboarding.step.goal.ovulation.mvp

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent as AnalyticsEvent
import app.analytics3.GoalChangedEvent as GoalChangeEvent
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import moxy.InjectViewState
import moxy.MvpPresenter
import app.notification.ReminderMode as PermissionState
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import permission.ClearPermissionAskedUseCase
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.PermissionAskedUseCase as MarkPermissionAskedUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import app.metaparams.Reminder as OvulationReminder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import view.OvulationReminderView
import org.threeten.bp.LocalTime
import javax.inject.Inject

@InjectViewState
class OvulationReminderPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase,
    private val markPermissionAskedUseCase: MarkPermissionAskedUseCase,
    private val clearPermissionAskedUseCase: ClearPermissionAskedUseCase,
    private val getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
) : MvpPresenter<OvulationReminderView>() {
    /**
     * Holds the subscriptions of loading, skipping and completing so onDestroy can cancel any
     * still running.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts at the current time and keeps it unless the loaded reminder or the user replaces it.
     */
    private var reminderTime: LocalTime = LocalTime.now()
    private var reminderDay = 0
    /**
     * May stay null, and null is then written to the reminder's text on completion.
     */
    private var notificationText: String? = null

    fun hideProgress() {
        viewState.hideProgress()
    }

    fun onReminderDayChanged(day: Int) {
        reminderDay = day
        viewState.setReminderDay(day)
    }

    fun onNotificationTextChanged(text: String?) {
        notificationText = text
    }

    fun onReminderTimeChanged(hour: Int, minute: Int) {
        reminderTime = LocalTime.of(hour, minute)
        viewState.setReminderTime(hour, minute)
    }

    /**
     * Deactivates the stored reminder, saves it, then runs updateReminderDateUseCase with 1. An
     * error is printed and the step still finishes, the same as on success.
     */
    fun skipStep() {
        val disposable = loadReminder()
            .map { reminder ->
                reminder.setActive(false)
                reminder
            }
            .flatMapCompletable { reminder -> saveReminderUseCase.execute(reminder) }
            .andThen(updateReminderDateUseCase.execute(1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action { onSkipRequested2() },
                Consumer<Throwable> {
                    it.printStackTrace()
                    onSkipRequested2()
                })
        disposables.add(disposable)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        trackEventUseCase.trackWithDefault(GoalChangeEvent("Change to Get Pregnant", null), null)

        // The loaded values replace the fields, so edits made before the load completes are
        // overwritten.
        val disposable = loadReminder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { reminder ->
                reminderTime = LocalTime.of(reminder.hour, reminder.minute)
                reminderDay = reminder.daysBefore
                notificationText = reminder.text
                viewState.setReminderDay(reminderDay)
                viewState.setReminderTime(reminderTime.hour, reminderTime.minute)
                viewState.setNotificationText(notificationText)
            }, Consumer<Throwable> { it.printStackTrace() })
        disposables.add(disposable)

        // Clears the permission-asked flag before computing whether the view must ask for
        // notification permission.
        clearPermissionAskedUseCase.execute(null, null)
        viewState.setNotificationPermissionsRequired(needsNotificationPermission())
    }


    /**
     * Copies day, time and text onto the reminder, activates it, tracks the time, saves it and
     * runs updateReminderDateUseCase with 1. Unlike skipStep, an error here is only printed and
     * the step does not finish.
     */
    fun completeStepRequest() {
        val disposable = loadReminder()
            .map { reminder ->
                reminder.daysBefore = reminderDay
                reminder.setTime(reminderTime.hour, reminderTime.minute)
                reminder.text = notificationText
                reminder.setActive(true)
                reminder
            }
            // reminder time is tracked as minutes since midnight
            .doOnSuccess { reminder -> trackReminderDay(reminder.hour * 60 + reminder.minute) }
            .flatMapCompletable { reminder -> saveReminderUseCase.execute(reminder) }
            .andThen(updateReminderDateUseCase.execute(1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action { completeStep() },
                Consumer<Throwable> { it.printStackTrace() })
        disposables.add(disposable)
    }

    private fun onSkipRequested2() {
        markPermissionLater()
        viewState.finishStep()
    }

    private fun completeStep() {
        markPermissionLater()
        viewState.finishStep()
    }

    /**
     * Sends the ovulation reminder time in minutes as a user property.
     */
    private fun trackReminderDay(minutes: Int) {
        // For a reminder at 07:30 the value arriving here is 7 * 60 + 30 = 450.
        val event = AnalyticsEvent.builder()
            .withReminderTimeOvulation(minutes)
            .build()
        trackEventUseCase.trackWithDefault(event, null)
    }

    // Falls back to a newly created default reminder, which is saved on success
    private fun loadReminder(): Single<OvulationReminder> {
        // Reminder type 1 is cast to the ovulation type. An empty result, a failed cast or any
        // upstream error makes the chain fail, and it resumes with the default.
        return getReminderUseCase.execute(1)
            .cast(OvulationReminder::class.java)
            .toSingle()
            .onErrorResumeNext(Single.defer { defaultReminderSingle() })
    }

    private fun defaultReminderSingle(): SingleSource<out OvulationReminder> {
        // Emits the same instance once its save completes, so callers edit the object that was
        // stored.
        return Single.just(OvulationReminder())
            .flatMap { saveReminderUseCase.execute(it).toSingleDefault(it) }
    }

    private fun needsNotificationPermission(): Boolean {
        val permissionState =
            getNotificationPermissionsUseCase.execute(null, PermissionState.NONE)
        // Identity comparison on the enum value. Anything but ALL, including the NONE fallback,
        // means permission is still needed.
        return permissionState !== PermissionState.ALL
    }

    private fun markPermissionLater() {
        if (needsNotificationPermission()) {
            // Records LATER only while permission is still missing, so a fully granted state
            // stores nothing.
            markPermissionAskedUseCase.execute(MarkPermissionAskedUseCase.Action.LATER, null)
        }
    }
}
