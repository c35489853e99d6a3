package com.gartavio.womancalendar.onboarding.app.step.calculation.mvp

import analytics.TrackEventUseCase
import app.cycle4.ChangeCyclesUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.ClearPredictedCyclesUseCase as RemovePredictedCyclesUseCase
import app.onboarding4.RequestPriceGroupAction
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import app.profile.interactor.GetUserUseCase
import calculation.CalculationView
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import app.cycle3.CycleDay
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import org.threeten.bp.LocalDate
import scope.ScopeResult
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CalculationPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
    private val requestPriceGroupUseCase: RequestPriceGroupAction,
    private val removePredictedCyclesUseCase: RemovePredictedCyclesUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val changeCyclesUseCase: ChangeCyclesUseCase,
) : OnBoardingStepPresenter<CalculationView>() {
    private val disposables = CompositeDisposable()
    /**
     * Stays 0 unless the profile chain succeeds, so finish() can report day 0.
     */
    private var cycleDay: Int=0

    private fun buildRemovePredictedCycles(): Completable {
        return Completable.fromCallable { removePredictedCyclesUseCase.executeOrDefault(null, Unit) }
    }

    /**
     * The first period: the last cycle's start date that the profile holds (today if none) and the
     * period length's days after it, stored as period days.
     */
    private fun buildFirstPeriod(): Completable = rxCompletable {
        val profile = getUserUseCase.execute(null, null) ?: return@rxCompletable
        val start = profile.birthDate ?: LocalDate.now()
        val dates = (0 until profile.periodLength).map { start.plusDays(it.toLong()) }
        changeCyclesUseCase.execute(ChangeCyclesUseCase.Param(dates, emptyList()))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.trackWithDefault(OnboardingEvent.create(OnboardingStep.CALCULATION), null)
        prepareUserProfile()
        viewState.startCalculation()
    }

    private fun showCalculating() {
        viewState.completeCalculation()
    }

    private fun prepareUserProfile() {
        // The steps run in order: predicted cycles are removed, the first period is stored, then
        // the price group is requested, then today's day of cycle is looked up. The 3700 ms
        // timeout covers the whole chain.
        val single = buildRemovePredictedCycles()
            .andThen(buildFirstPeriod())
            .andThen(requestPriceGroupUseCase.execute2(null))
            .andThen(rxSingle {
                val params = FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(LocalDate.now())
                findDayOfCycleUseCase.execute(params)!!
            })
            .subscribeOn(Schedulers.io())
            .timeout(LIMIT.toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())

        // On any error, including the timeout, the stack trace is printed and the calculation
        // still completes with cycleDay unchanged, so the step can be left.
        disposables.add(single.subscribe({ cycleDay: CycleDay ->
            this.cycleDay = cycleDay.dayOfCycle
            showCalculating()
        }) { t: Throwable ->
            t.printStackTrace()
            showCalculating()
        })
    }

    override fun onDestroy() {
        // Disposes a chain still running so its callback cannot reach a destroyed view.
        disposables.clear()
        super.onDestroy()
    }

    fun finish() {
        trackEventUseCase.trackWithDefault(OnboardingEvent.create(OnboardingStep.CALCULATION_FINISHED), null)
        viewState.finishStep(ScopeResult.Completed(cycleDay))
    }

    companion object {
        // Timeout for preparing the profile, in milliseconds
        private const val LIMIT = 3700
    }
}
