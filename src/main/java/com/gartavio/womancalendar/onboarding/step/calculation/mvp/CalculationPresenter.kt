/*
 * Runs the onboarding calculation step: when the view first attaches, it saves default period and
 * ovulation reminders, clears stored cycles, writes a new run of cycle dates taken from the
 * profile, and requests the price group. All of this runs as one Rx chain on the io scheduler and
 * then shows the content on the main thread. The chain is held in a CompositeDisposable and
 * disposed in onDestroy. The view's continue action logs an analytics event and then reports the
 * Next step result.
 */
package com.gartavio.womancalendar.onboarding.step.calculation.mvp

import analytics.TrackEventUseCase
import app.cycle4.ChangeCyclesUseCase
import app.cycle4.ClearCyclesUseCase
import app.meta.SettingsBase as ReminderEntity
import analytics.TrackEvent as OnboardingEvent
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.RequestPriceGroupUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.rxCompletable
import moxy.MvpPresenter
import app.permission2.IsNotificationsEnabledUseCase
import org.threeten.bp.LocalDate
import onboarding7.Profile as ProfileEntity
import app.analytics.event.UserPropertiesEvent
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import stepresult.StepResult
import app.metaparams.Reminder as OvulationReminder
import app.metaparams.ReminderSchedule as PeriodReminder
import view.CalculationView
import javax.inject.Inject

class CalculationPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val clearCyclesUseCase: ClearCyclesUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val changeCyclesUseCase: ChangeCyclesUseCase,
    private val requestPriceGroupUseCase: RequestPriceGroupUseCase,
    private val isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase,
) : MvpPresenter<CalculationView>() {

    /**
     * Holds the single calculation subscription so onDestroy can cancel it before it calls into a
     * destroyed view.
     */
    private val disposableContainer: CompositeDisposable = CompositeDisposable()

    // reminder type 1 is loaded as an ovulation reminder
    private val ovulationReminder: Single<OvulationReminder>
        get() = getReminderUseCase.execute(1)
            .cast(OvulationReminder::class.java)
            .toSingle()
            .onErrorResumeNext { Single.just(OvulationReminder()) }

    // reminder type 0 is loaded as a period reminder
    private val periodReminder: Single<PeriodReminder>
        get() = getReminderUseCase.execute(0)
            .cast(PeriodReminder::class.java)
            .toSingle()
            .onErrorResumeNext { Single.just(PeriodReminder()) }

    /**
     * Each read calls the use case again, and throws a RuntimeException when it returns null.
     */
    private val profile: ProfileEntity
        get() = getProfileUseCase.execute(null, null)
            ?: throw RuntimeException("Profile is null")

    /**
     * Starts the calculation once per presenter, not on every re-attach, and fades the root in at
     * the same time.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        calculateCycles()
        viewState.fadeInRoot()
    }

    private fun showLoading() {
        viewState.showContent()
    }

    /**
     * Enables or disables the stored ovulation reminder, sets it to 10:00 and two days before, and
     * saves it; a missing or mistyped stored reminder falls back to a new OvulationReminder. Only
     * an active reminder is tracked.
     */
    private fun setDefaultOvulationReminder(enabled: Boolean): Completable {
        return ovulationReminder
            .map { reminder: OvulationReminder ->
                reminder.apply {
                    setActive(enabled)
                    setTime(10, 0)
                    daysBefore = 2
                }
            }
            .doOnSuccess { reminder: OvulationReminder ->
                if (reminder.isActive()) trackReminder(reminder)
            }
            .flatMapCompletable { reminder: OvulationReminder ->
                saveReminderUseCase.execute(reminder)
            }
    }

    /**
     * Same sequence as the ovulation reminder, applied to the type 0 reminder cast to
     * PeriodReminder.
     */
    private fun setDefaultPeriodReminder(enabled: Boolean): Completable {
        return periodReminder
            .map { reminder: PeriodReminder ->
                reminder.apply {
                    setActive(enabled)
                    setTime(10, 0)
                    daysBefore = 2
                }
            }
            .doOnSuccess { reminder: PeriodReminder ->
                if (reminder.isActive()) trackReminder(reminder)
            }
            .flatMapCompletable { reminder: PeriodReminder ->
                saveReminderUseCase.execute(reminder)
            }
    }

    private fun trackReminder(reminder: ReminderEntity) {
        val builder = UserPropertiesEvent.builder()

        // Each reminder type reports different user properties, and any other ReminderEntity sends
        // an empty properties event.
        if (reminder is PeriodReminder) {
            // Takes the creation date-time, puts the reminder's hour and minute on it and sets the
            // seconds to zero.
            val maxFactTime = reminder.createdAt
                .withHour(reminder.hour)
                .withMinute(reminder.minute)
                .withSecond(0)

            builder.withRemind(reminder.isActive())
                .withReminderDaysBefore(reminder.daysBefore)
                .withNextCycleReminderDate(maxFactTime)
        } else if (reminder is OvulationReminder) {
            // Time is sent as minutes after midnight, so the 10:00 default gives 10 * 60 + 0 =
            // 600.
            builder.withReminderTimeOvulation(reminder.hour * 60 + reminder.minute)
        }

        trackEventUseCase.trackWithDefault(builder.build(), null)
    }

    private fun trackPrepared() = trackEventUseCase.trackWithDefault(OnboardingEvent("Prepared", "Set"), null)

    /**
     * The profile and the notification flag are read right away on the calling thread while the
     * chain is built, before any reminder is saved. A null profile therefore throws here and never
     * reaches the error handler. Every day in range(0, periodLength) is added to the start date,
     * so a periodLength of 5 saves the start date plus 0 to 4 days. A periodLength of 0 saves an
     * empty list. The 3700 ms delay applies only on success, and an error shows the content at
     * once.
     */
    private fun calculateCycles() {
        val notificationsEnabled = isNotificationsEnabled
        // Reminders are saved first, then stored cycles are cleared, then new cycle dates are
        // built from the profile, and the price group is requested last. The error handler prints
        // the stack trace and still shows the content, so the step can be left.
        setDefaultPeriodReminder(notificationsEnabled)
            .andThen(setDefaultOvulationReminder(notificationsEnabled))
            .andThen(rxCompletable { clearCyclesUseCase.execute(null) })
            .andThen(Flowable.just(profile))
            .flatMap { profile: ProfileEntity ->
                Flowable.combineLatest(
                    Flowable.just(profile.getOvulationDate()),
                    Flowable.range(0, this@CalculationPresenter.profile.periodLength),
                    BiFunction<LocalDate, Int, LocalDate> { date, day -> date.plusDays(day.toLong()) }
                )
            }
            .toList()
            .map { dates -> ChangeCyclesUseCase.Param(dates, emptyList()) }
            .flatMapCompletable { rxCompletable { changeCyclesUseCase.execute(it) } }
            .andThen(requestPriceGroupUseCase.invoke2(null))
            .subscribeOn(Schedulers.io())
            .delay(MIN_TIME_LOADING, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showLoading() }, { e: Throwable ->
                e.printStackTrace()
                showLoading()
            })
            .let { disposableContainer.add(it) }
    }

    private val isNotificationsEnabled: Boolean
        get() {
            val enabled = isNotificationsEnabledUseCase.execute(null, false)
            return if (enabled) true else false
        }

    /**
     * Cycles start at the profile's last cycle date, or today when none is set.
     */
    private fun ProfileEntity.getOvulationDate(): LocalDate = lastCycleDate ?: LocalDate.now()

    override fun onDestroy() {
        disposableContainer.dispose()
        super.onDestroy()
    }

    fun onContinue() {
        trackPrepared()
        viewState.onStepResult(StepResult.Next())
    }

    companion object {
        /**
         * The delay in milliseconds added before a successful calculation shows the content.
         */
        private const val MIN_TIME_LOADING = 3700L
    }
}
