/*
 * Plays a timed sequence of progress steps, each with a delay in milliseconds and a target
 * percentage. Each step is scheduled with an RxJava delay, and when it fires the view animates
 * from the previous value to the step's value. Loading alerts become Pause steps placed before the
 * first Loading step with the same value. A completed Pause shows its alert and halts the chain
 * until onAlertAnswered schedules the next step. The last step, or any error, tracks the LOADING
 * event and reports Completed.
 */
package com.gartavio.womancalendar.onboarding.app.step.loading.mvp

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import loadingalert.LoadingAlert
import app.feature.MarriedQuestionProvider
import app.feature.StepLoadingStoriesNameCheck
import loadingview.LoadingView
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import scope.ScopeResult
import analytics.TrackEventUseCase
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LoadingPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    getLoadingAlertsUseCase: MarriedQuestionProvider,
    private val isStepLoadingWithStoriesNameAvailableUseCase: StepLoadingStoriesNameCheck
) : OnBoardingStepPresenter<LoadingView>() {

    /**
     * Keeps every pending delay so onDestroy can cancel them.
     */
    private val disposables = CompositeDisposable()

    /**
     * The delays total 12000 ms. The last two steps both reach 100, so the bar stays at 100 for
     * 2000 ms before loading finishes.
     */
    private var steps: List<Step> = listOf(
        Step.Loading(0L, 11),
        Step.Loading(1500L, 20),
        Step.Loading(1000L, 23),
        Step.Loading(213L, 30),
        Step.Loading(287L, 50),
        Step.Loading(2000L, 53),
        Step.Loading(500L, 56),
        Step.Loading(2000L, 68),
        Step.Loading(1500L, 92),
        Step.Loading(1000L, 100),
        Step.Loading(2000L, 100)
    )
    private var alerts: List<LoadingAlert> = getLoadingAlertsUseCase.executeOrDefaultIfNull(
        null,
        emptyList()
    )
    /**
     * Starts at 0, so the first animation runs from 0 to 11. This value is not in steps, so
     * indexOf on it gives -1.
     */
    private var currentStep: Step = Step.Loading(0L, 0)

    private fun onLoadingFinished() {
        trackEventUseCase.trackWithDefault(
            OnboardingEvent.create(OnboardingStep.LOADING),
            null
        )
        viewState.showResult(ScopeResult.Completed())
    }

    private fun scheduleStep(step: Step) {
        // Delivers on the main thread, so the view calls in onStepComplete run there.
        val disposable = Single.just(step)
            .delay(step.delay, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onStepComplete(it) },
                { onStepError(it) }
            )
        disposables.add(disposable)
    }

    private fun onStepComplete(step: Step) {
        // Finds the step by data-class equality.
        val nextStepIndex = steps.indexOf(step) + 1
        // Uses the next step's delay, or 500 ms after the last step. Example: completing
        // Loading(1500, 20) animates 11 to 20 with 1000, taken from Loading(1000, 23).
        val delay = if (nextStepIndex >= steps.size) 500L else steps[nextStepIndex].delay
        viewState.animateProgress(
            currentValue = currentStep.value,
            nextValue = step.value,
            delay = delay
        )

        currentStep = step

        // Any last step finishes loading, even a Pause. Otherwise a Pause shows its alert and
        // schedules nothing.
        if (nextStepIndex < steps.size) {
            when (step) {
                is Step.Pause -> viewState.showAlert(step.alert)
                is Step.Loading -> scheduleStep(steps[nextStepIndex])
            }
        } else {
            onLoadingFinished()
        }
    }

    /**
     * An error ends loading as if all steps had run.
     */
    private fun onStepError(error: Throwable) {
        error.printStackTrace()
        onLoadingFinished()
    }

    fun onAlertAnswered(isPositive: Boolean, alert: LoadingAlert) {
        trackEventUseCase.trackWithDefault(
            OnboardingEvent.create(alert.step).setContent(
                if (isPositive) "yes" else "no"
            ),
            null
        )

        // currentStep is the Pause just shown, so the next index is the Loading step it was placed
        // before. If the last step is current, it is scheduled again and then finishes loading.
        val currentIndex = steps.indexOf(currentStep)
        val nextIndex = when (currentIndex == steps.size - 1) {
            true -> currentIndex
            else -> currentIndex + 1
        }

        scheduleStep(steps[nextIndex])
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (isStepLoadingWithStoriesNameAvailableUseCase.executeOrDefault(Unit, false)) {
            viewState.showStoriesName()
        }

        // Put a pause with the alert in front of the step reaching the alert's value
        val resultSteps: MutableList<Step> = steps.toMutableList()
        // Example: an alert with value 50 goes before Loading(287, 50). Its zero delay animates 30
        // to 50 at once and shows the alert. An alert whose value matches no Loading step is
        // dropped.
        alerts.forEach { loadingAlert ->
            val insertIndex = resultSteps.indexOfFirst { it is Step.Loading && it.value == loadingAlert.value }
            if (insertIndex >= 0) {
                resultSteps.add(insertIndex, Step.Pause(0L, loadingAlert.value, loadingAlert))
            }
        }
        // The list is rebuilt once per presenter, before anything is scheduled.
        steps = resultSteps.toList()

        scheduleStep(steps[0])
    }

    /**
     * A Loading step continues the chain. A Pause stops it to show its alert.
     */
    private sealed class Step(open val delay: Long, open val value: Int) {
        data class Loading(override val delay: Long, override val value: Int) : Step(delay, value)

        data class Pause(override val delay: Long, override val value: Int, val alert: LoadingAlert) :
            Step(delay, value)
    }

    companion object
}
