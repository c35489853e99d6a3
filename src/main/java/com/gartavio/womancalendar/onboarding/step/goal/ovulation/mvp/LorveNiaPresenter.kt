package com.gartavio.womancalendar.onboarding.step.goal.ovulation.mvp

import analytics.TrackEventUseCase
import analytics.AnalyticsEvent
import goal.GoalChangeEvent
import interactor.GetReminderUseCase
import interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import moxy.InjectViewState
import moxy.MvpPresenter
import notification.PermissionState
import p10.Single
import p10.SingleSource
import p20.Schedulers
import permission.ClearPermissionAskedUseCase
import permission.GetNotificationPermissionsUseCase
import app.permission2.PermissionAskedUseCase as MarkPermissionAskedUseCase
import r10.AndroidSchedulers
import reminder.LorveNia
import s10.CompositeDisposable
import v10.Action
import v10.Consumer
import view.OvulationReminderView
import y40.LocalTime

@InjectViewState
class LorveNiaPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase,
    private val markPermissionAskedUseCase: MarkPermissionAskedUseCase,
    private val clearPermissionAskedUseCase: ClearPermissionAskedUseCase,
    private val getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
) : MvpPresenter<OvulationReminderView>() {
    private val disposables = CompositeDisposable()

    /**
     * Holds the current time until a stored reminder loads or the user picks a time.
     */
    private var reminderTime: LocalTime = LocalTime.now()
    private var reminderDay = 0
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

    fun skipStep() {
        val disposable = loadReminder()
            .y { reminder ->
                reminder.setActive(false)
                reminder
            }
            .r { reminder -> saveReminderUseCase.execute(reminder) }
            .f(updateReminderDateUseCase.execute(1))
            .E(Schedulers.c())
            .x(AndroidSchedulers.a())
            .C(
                Action { onSkipRequested2() },
                Consumer<Throwable> { it.printStackTrace() })
        disposables.b(disposable)
    }

    override fun onDestroy() {
        disposables.f()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Moxy calls this once per presenter, so the goal-change event is not sent again when the
        // view re-attaches.
        trackEventUseCase.executeOrDefault(GoalChangeEvent("Change to Get Pregnant"), null)

        val disposable = loadReminder()
            .I(Schedulers.c())
            .C(AndroidSchedulers.a())
            .G(Consumer { reminder ->
                reminderTime = LocalTime.of(reminder.getHour(), reminder.getMinute())
                reminderDay = reminder.getDay()
                notificationText = reminder.getNotificationText()
                viewState.setReminderDay(reminderDay)
                viewState.setReminderTime(reminderTime.F(), reminderTime.G())
                viewState.setNotificationText(notificationText)
            }, Consumer<Throwable> { it.printStackTrace() })
        disposables.b(disposable)

        // The asked flag is cleared on entry, and the view then learns whether to offer the
        // permission prompt.
        clearPermissionAskedUseCase.executeOrDefault(null, null)
        viewState.setNotificationPermissionsRequired(needsNotificationPermission())
    }


    fun completeStepRequest() {
        val disposable = loadReminder()
            .y { reminder ->
                reminder.setDay(reminderDay)
                reminder.setTime(reminderTime.F(), reminderTime.G())
                reminder.setNotificationText(notificationText)
                // Completing always switches the reminder on, whatever its earlier state.
                reminder.setActive(true)
                reminder
            }
            // reminder time is tracked as minutes since midnight
            .m { reminder -> trackReminderDay(reminder.getHour() * 60 + reminder.getMinute()) }
            .r { reminder -> saveReminderUseCase.execute(reminder) }
            .f(updateReminderDateUseCase.execute(1))
            .E(Schedulers.c())
            .x(AndroidSchedulers.a())
            .C(
                Action { completeStep() },
                Consumer<Throwable> { it.printStackTrace() })
        disposables.b(disposable)
    }

    /**
     * Skip and completion both end the same way: a LATER permission mark, then the step finishes.
     */
    private fun onSkipRequested2() {
        markPermissionLater()
        viewState.finishStep()
    }

    private fun completeStep() {
        markPermissionLater()
        viewState.finishStep()
    }

    /**
     * Sends an ovulation-type analytics event carrying the reminder time in minutes.
     */
    private fun trackReminderDay(minutes: Int) {
        val event = AnalyticsEvent()
            .setOvulationType()
            .setTime(minutes)
            .build()
        trackEventUseCase.executeOrDefault(event, null)
    }

    // Falls back to a newly created default reminder, which is saved on success
    private fun loadReminder(): Single<LorveNia> {
        return getReminderUseCase.execute(1)
            .c(LorveNia::class.java)
            .K()
            .D(Single.h { defaultReminderSingle() })
    }

    private fun defaultReminderSingle(): SingleSource<out LorveNia> {
        return Single.x(LorveNia())
            .m { saveReminderUseCase.use(it) }
    }

    private fun needsNotificationPermission(): Boolean {
        val permissionState =
            getNotificationPermissionsUseCase.executeNonNull(null, PermissionState.NONE)
        // Anything short of ALL, including a partial grant, counts as still needing permission.
        return permissionState !== PermissionState.ALL
    }

    private fun markPermissionLater() {
        // The LATER mark is recorded only while permission is still missing, so users who granted
        // it are not flagged.
        if (needsNotificationPermission()) {
            markPermissionAskedUseCase.executeOrDefault(MarkPermissionAskedUseCase.Action.LATER, null)
        }
    }
}
