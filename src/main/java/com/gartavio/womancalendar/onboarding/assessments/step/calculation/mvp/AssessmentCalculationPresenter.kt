/*
 * Runs a timed counter. A fixed list of steps is walked one at a time: each step waits out its
 * delay on an RxJava timer, then animates the view's counter from the previous step's value to its
 * own. Each animation lasts as long as the next step's delay, so counting and waiting overlap, and
 * the last one lasts 500 ms. After the last step, or on any error, the view gets a completed
 * result. Subscriptions are collected and disposed when the presenter is destroyed.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.calculation.mvp

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import scope.ScopeResult
import app.viewstate.AnimatedCounterView
import java.util.concurrent.TimeUnit

class AssessmentCalculationPresenter : OnBoardingStepPresenter<AnimatedCounterView>() {
    private val disposables = CompositeDisposable()

    // Each step waits for its delay, then animates the counter up to its value
    private var steps = listOf(
        AssessmentStep.Loading(0, 11),
        AssessmentStep.Loading(1000, 20),
        AssessmentStep.Loading(1000, 25),
        AssessmentStep.Loading(213, 30),
        AssessmentStep.Loading(287, 50),
        AssessmentStep.Loading(1000, 53),
        AssessmentStep.Loading(500, 56),
        AssessmentStep.Loading(1000, 68),
        AssessmentStep.Loading(1500, 92),
        AssessmentStep.Loading(1000, 100),
        AssessmentStep.Loading(500, 100)
    )

    /**
     * The counter starts at 0, so the first animation runs from 0 to 11.
     */
    private var currentStep: AssessmentStep = AssessmentStep.Loading(0, 0)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        runStep(steps[0])
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun runStep(step: AssessmentStep) {
        val disposable = Single.just(step)
            .delay(step.delay, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onStepLoaded,
                ::onStepError
            )
        disposables.add(disposable)
    }

    private fun onStepLoaded(step: AssessmentStep) {
        // Loading is a data class, so indexOf matches on delay and value together. No two steps in
        // the list are equal, so each step finds its own index.
        val stepIndex = steps.indexOf(step)
        val isFinished = stepIndex + 1 >= steps.size
        // For example, step (0, 11) animates 0→11 over 1000 ms, the delay of step (1000, 20). The
        // final step (500, 100) has no next step, so it animates 100→100 over 500 ms.
        val animationDuration = if (isFinished) 500L else steps[stepIndex + 1].delay
        viewState.animateValue(currentStep.value, step.value, animationDuration)
        currentStep = step

        if (stepIndex + 1 < steps.size) {
            runStep(steps[stepIndex + 1])
        } else {
            finishCalculation()
        }
    }

    private fun onStepError(throwable: Throwable) {
        throwable.printStackTrace()
        finishCalculation()
    }

    private fun finishCalculation() {
        viewState.showResult(ScopeResult.Completed())
    }

    private sealed class AssessmentStep(open val delay: Long, open val value: Int) {

        data class Loading(override val delay: Long, override val value: Int) : AssessmentStep(delay, value)
    }
}
