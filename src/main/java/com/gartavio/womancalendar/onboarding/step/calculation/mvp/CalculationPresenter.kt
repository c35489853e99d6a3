package com.gartavio.womancalendar.onboarding.step.calculation.mvp

import analytics.TrackEventUseCase
import cycle.ChangeCyclesUseCase
import cycle.ClearCyclesUseCase
import entity.ReminderEntity
import event.OnboardingEvent
import app.onboarding4.GetProfileUseCase
import interactor.RequestPriceGroupUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import moxy.MvpPresenter
import notification.IsNotificationsEnabledUseCase
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import profile.ProfileEntity
import props.UserProps
import reminder.GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import step.OnboardingStep
import type.OvulationReminder
import type.PeriodReminder
import view.CalculationView

class CalculationPresenter (
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val clearCyclesUseCase: ClearCyclesUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val changeCyclesUseCase: ChangeCyclesUseCase,
    private val requestPriceGroupUseCase: RequestPriceGroupUseCase,
    private val isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase,
) : MvpPresenter<CalculationView>() {

    private val disposableContainer: CompositeDisposable = CompositeDisposable()

    // reminder type 1 is loaded as an ovulation reminder
    private val lorveNia: Single<OvulationReminder>
        get() = getReminderUseCase.execute(1)
            .c(OvulationReminder::class.java)
            .K()
            .onErrorResumeNext { Single.just(OvulationReminder()) }

    // reminder type 0 is loaded as a period reminder
    private val lordaZa: Single<PeriodReminder>
        get() = getReminderUseCase.execute(0)
            .c(PeriodReminder::class.java)
            .K()
            .onErrorResumeNext { Single.just(PeriodReminder()) }

    /**
     * Each read runs the use case again. Here `profile` is read while the chain is being built, so
     * a null profile throws out of calculateCycles and onFirstViewAttach, not into the error
     * handler.
     */
    private val profile: ProfileEntity
        get() = getProfileUseCase.execute(null, null)
            ?: throw RuntimeException("Profile is null")

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        calculateCycles()
        viewState.showCalculationProgress()
    }

    private fun showLoading() {
        viewState.showCalculationCompleted()
    }

    /**
     * Defaults are 10:00 and two days before. If loading fails, a new OvulationReminder gets these
     * defaults and is saved.
     */
    private fun setDefaultLorveNia(enabled: Boolean): Completable {
        return lorveNia
            .map { reminder: OvulationReminder ->
                reminder.apply {
                    setActive(enabled)
                    setTime(10, 0)
                    setDaysBefore(2)
                }
            }
            .m { reminder: OvulationReminder ->
                if (reminder.isActive()) trackReminder(reminder)
            }
            .flatMapCompletable { reminder: OvulationReminder ->
                saveReminderUseCase.execute(reminder)
            }
    }

    private fun setDefaultLordaZa(enabled: Boolean): Completable {
        return lordaZa
            .map { reminder: PeriodReminder ->
                reminder.apply {
                    setActive(enabled)
                    setTime(10, 0)
                    setDaysBefore(2)
                }
            }
            .m { reminder: PeriodReminder ->
                if (reminder.isActive()) trackReminder(reminder)
            }
            .flatMapCompletable { reminder: PeriodReminder ->
                saveReminderUseCase.execute(reminder)
            }
    }

    /**
     * Both callers only call this for active reminders. Only a period reminder also reports its
     * active flag and days-before value.
     */
    private fun trackReminder(reminder: ReminderEntity) {
        val builder = UserProps().builder

        if (reminder is PeriodReminder) {
            val maxFactTime = reminder.getDateTime()
                .H0(reminder.getHour())
                .I0(reminder.getMinute())
                .K0(0)

            builder.setLordaZaActive(reminder.isActive())
                .setLordaZaDaysBefore(reminder.getDaysBefore())
                .setLordaZaTime(
                    Duration.between(LocalDate.now().z(y40.g_2.x), maxFactTime).r()
                        .toInt()
                )
        } else if (reminder is OvulationReminder) {
            // Minutes since midnight. For example, the default 10:00 becomes 10 * 60 + 0 = 600.
            builder.setLorveNiaTime(reminder.getHour() * 60 + reminder.getMinute())
        }

        trackEventUseCase.setUserProps(builder.build())
    }

    private fun trackPrepared() = trackEventUseCase.execute(OnboardingEvent("Prepared", "Set"), null)

    private fun calculateCycles() {
        // Read once so that both default reminders get the same active state. Reminders start
        // active only when notifications are enabled.
        val notificationsEnabled = isNotificationsEnabled
        // Reminders are saved first, then stored cycles are cleared, then new cycle dates are
        // built from the profile, and the price group is requested last. The error handler only
        // prints the stack trace, so the view is never told about a failure.
        setDefaultLordaZa(notificationsEnabled)
            .f(setDefaultLorveNia(notificationsEnabled))
            .f(clearCyclesUseCase.execute(null))
            .g(Flowable.just(profile))
            .z { profile: ProfileEntity ->
                Flowable.g(
                    Flowable.just(profile.getOvulationDate()),
                    Flowable.range(0, this@CalculationPresenter.profile.getDuration()),
                    BiFunction<LocalDate, Int, LocalDate> { date, day -> date.A0(day) }
                )
            }
            .t0()
            .map { dates -> ChangeCyclesUseCase.Param(dates, emptyList()) }
            .flatMapCompletable { changeCyclesUseCase.execute(it) }
            .f(requestPriceGroupUseCase.execute(null))
            .E(p20.a_2.c())
            .n(MIN_TIME_LOADING, TimeUnit.MILLISECONDS)
            .x(r10.a_2.a())
            .subscribe({ showLoading() }, { e: Throwable -> e.printStackTrace() })
            .let { disposableContainer.add(it) }
    }

    private val isNotificationsEnabled: Boolean
        get() {
            val enabled = isNotificationsEnabledUseCase.executeNonNull(null, false)
            return if (enabled) true else false
        }

    /**
     * Uses today when the profile has no start date.
     */
    private fun ProfileEntity.getOvulationDate(): LocalDate = getStartDate() ?: LocalDate.now()

    override fun onDestroy() {
        disposableContainer.f()
        super.onDestroy()
    }

    /**
     * The onboarding event is tracked before navigating away from this step.
     */
    fun onContinue() {
        trackPrepared()
        viewState.navigateTo(OnboardingStep.Next)
    }

    companion object {
        /**
         * 3700 ms, which is 3.7 seconds. It is passed with TimeUnit.MILLISECONDS.
         */
        private const val MIN_TIME_LOADING = 3700L
    }
}
