package com.gartavio.womancalendar.onboarding.step.reminder.period.mvp

import analytics.TrackEventUseCase
import events.ActionEvent
import moxy.MvpPresenter
import notification.NotificationPermission
import ox.s_2
import permission.ClearPermissionAskedUseCase
import permission.GetNotificationPermissionsUseCase
import app.permission2.PermissionAskedUseCase as MarkPermissionAskedUseCase
import profile.UserProperties
import reminders.LorveNia
import reminders.LordaZa
import restriction.CanUseRestrictedVersionUseCase
import s00.c_2
import ui.OnboardingStep
import usecase.GetReminderUseCase
import usecase.SaveReminderUseCase
import view.PeriodReminderSetupMvpView

class LordaZaSetupPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val markPermissionAskedUseCase: MarkPermissionAskedUseCase,
    private val clearPermissionAskedUseCase: ClearPermissionAskedUseCase,
    private val canUseRestrictedVersionUseCase: CanUseRestrictedVersionUseCase,
    private val getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
) : MvpPresenter<PeriodReminderSetupMvpView>() {

    private val disposables = rx.a_2()

    private fun observeReminderOrFallback(): s_2<LorveNia> {
        return getReminderUseCase.execute(1).c(LorveNia::class.java).K()
            .E { s_2.x(LorveNia()) }
    }

    private fun observeLordaZa(): s_2<LordaZa> {
        return getReminderUseCase.execute(0).c(LordaZa::class.java).K()
            .E { s_2.x(LordaZa()) }
    }

    private fun disableReminderPermissionPrompt() {
        // Any permission state other than ALL counts as denied, so a partial grant is also marked
        // LATER.
        if (isNotificationPermissionDenied()) {
            markPermissionAskedUseCase.execute(MarkPermissionAskedUseCase.Action.LATER, null)
        }
    }

    private fun saveReminderAndTrack(reminder: LordaZa) {
        // The reminder's hour and minute are applied to its date, with 0 passed to the last
        // setter.
        val startPeriodDate =
            reminder.getDate().B0(reminder.getHour()).C0(reminder.getMinute()).E0(0)
        // Days between the current moment and that start time are reported.
        val daysLeft =
            c_2.b(s00.e_2.l0().z(s00.g_2.s), startPeriodDate).q().toInt()

        trackEventUseCase.execute(
            UserProperties().newBuilder().setLordaZaActive(reminder.isActive())
                .setLordaZaInterval(reminder.getInterval())
                .setLordaZaDays(daysLeft)
                .build(), null
        )
    }

    // Enables the ovulation reminder at the period reminder's time when the restricted version can't be used
    private fun setDefaultOverride(reminder: LordaZa): ox.b_2 {
        // Without this filter the chain completes empty, so no ovulation reminder is saved or
        // tracked when the restricted version is usable.
        val completeOverride = ox.i_2.u {
            canUseRestrictedVersionUseCase.use(null)
        }.m {
            !it
        }.p {
            observeReminderOrFallback().y {
                it.setActive(true)
                it.setTime(reminder.getHour(), reminder.getMinute())
                it
            }.m {
                // Time is sent as minute of day, e.g. 10:30 gives 10 * 60 + 30 = 630.
                trackReminderTime(it.getHour() * 60 + it.getMinute())
            }.r {
                saveReminderUseCase.execute(it)
            }
        }
        return completeOverride
    }

    private fun isNotificationPermissionDenied(): Boolean {
        val notificationsPermission =
            getNotificationPermissionsUseCase.executeNonNull(null, NotificationPermission.NONE)
        return notificationsPermission != NotificationPermission.ALL
    }

    private fun trackReminderTime(minuteOfDay: Int) {
        trackEventUseCase.use(
            UserProperties().newBuilder()
                .setLorveNiaTime(minuteOfDay).build()
        )
    }

    private fun trackReminderEvent(eventName: String) {
        trackEventUseCase.execute(ActionEvent("Reminder", eventName), null)
    }

    //Events
    fun onSkipStepRequested() {
        // This finishes as Skipped without saving anything, unlike onSkipRequested, which saves
        // defaults and finishes as Completed.
        viewState.finishStep(OnboardingStep.Skipped)
    }

    fun onCompleteStepRequested() {
        // The period reminder is saved first, then tracked, then the ovulation override runs. The
        // step finishes only if all three succeed; on error the trace is printed and the step
        // stays open.
        val completeStep = observeLordaZa()
            .y {
                it.setActive(true); it
            }
            .r { reminder ->
                saveReminderUseCase.execute(reminder)
                    .f(ox.b_2.v { saveReminderAndTrack(reminder) })
                    .f(setDefaultOverride(reminder))
            }
            .E(py.a_2.c())
            .x(qx.a_2.a())
            .C({
                disableReminderPermissionPrompt()
                trackReminderEvent("Set")
                viewState.finishStep(OnboardingStep.Completed)
            }, {
                it.printStackTrace()
            })
        // Held until onDestroy, which releases every subscription added here.
        disposables.c(completeStep)
    }

    fun onBackRequested() {
        viewState.navigateBack()
    }

    fun onReminderIntervalChanged(interval: Int) {
        val intervalChange =
            observeLordaZa().O(s_2.x(interval)) { reminder, newInterval ->
                reminder.setInterval(newInterval); reminder
            }
                .r { saveReminderUseCase.execute(it) }
                .E(py.a_2.c())
                .x(qx.a_2.a())
                .C({
                    // The view is updated only after the save succeeds.
                    viewState.setReminderInterval(interval)
                }, {
                    it.printStackTrace()
                })
        disposables.c(intervalChange)
    }

    fun onReminderTimeChanged(hour: Int, minute: Int) {
        val timeChange = observeLordaZa().O(
            s_2.x(ye.e_2.a(hour, minute)) // Create pair of (hour, minute)
        ) { reminder, time ->
            reminder.setTime(time.a, time.b); reminder
        }
            .r { saveReminderUseCase.execute(it) }
            .E(py.a_2.c())
            .x(qx.a_2.a())
            .C({
                viewState.setReminderTime(hour, minute)
            }, {
                it.printStackTrace()
            })
        disposables.c(timeChange)
    }

    fun onSkipRequested() {
        val stepSkip = observeLordaZa()
            .y {
                // Skipping still stores a reminder: inactive, interval 2, at 10:00. It is tracked
                // like an enabled one.
                it.setInterval(2)
                it.setTime(10, 0)
                it.setActive(false)
                it
            }
            .r { reminder ->
                saveReminderUseCase.execute(reminder)
                    .f(ox.b_2.v { saveReminderAndTrack(reminder) })
            }
            .E(py.a_2.c())
            .x(qx.a_2.a())
            .C({
                disableReminderPermissionPrompt()
                trackReminderEvent("Skip")
                viewState.finishStep(OnboardingStep.Completed)
            }, {
                it.printStackTrace()
            })
        disposables.c(stepSkip)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.e()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val stepState = observeLordaZa().I(py.a_2.c()).C(qx.a_2.a())
            .G({
                viewState.setReminderTime(it.getHour(), it.getMinute())
                viewState.setReminderInterval(it.getInterval())
            }, {
                it.printStackTrace()
            })

        disposables.c(stepState)

        // The asked flag is cleared before the prompt requirement is pushed to the view.
        clearPermissionAskedUseCase.execute(null, null)
        viewState.setPermissionRequired(isNotificationPermissionDenied())
    }

    companion object
}
