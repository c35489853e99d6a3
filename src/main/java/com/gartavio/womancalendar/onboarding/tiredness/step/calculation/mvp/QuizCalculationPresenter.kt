/*
 * Plays a timed progress sequence, then moves onboarding on. From the first view attach, each
 * steps entry waits its delay on an io thread, reaches the main thread, goes to updateProgress,
 * and only then schedules the next, so one timer runs at a time. After the last entry, or on
 * error, it sets a Next step result; the listed delays add up to 8000 ms.
 */
package com.gartavio.womancalendar.onboarding.tiredness.step.calculation.mvp

import calculationview.QuizCalculationView
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import stepresult.StepResult

class QuizCalculationPresenter : OnBoardingStepPresenter<QuizCalculationView>() {

    private val disposables = CompositeDisposable()

    private sealed class Step(open val delay: Long, open val value: Int) {
        data class Loading(override val delay: Long, override val value: Int) : Step(delay, value)
    }

    private var steps: List<Step> = listOf(
        Step.Loading(0L, 11),
        Step.Loading(1000L, 20),
        Step.Loading(1000L, 23),
        Step.Loading(213L, 30),
        Step.Loading(287L, 50),
        Step.Loading(1000L, 53),
        Step.Loading(500L, 56),
        Step.Loading(1000L, 68),
        Step.Loading(1500L, 92),
        Step.Loading(1000L, 100),
        Step.Loading(500L, 100),
    )
    /**
     * Starts at value 0 so the first update animates from 0 to 11.
     */
    private var previousStep: Step = Step.Loading(0L, 0)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        scheduleStep(steps[0])
    }

    private fun scheduleStep(step: Step) {
        val disposable = Single.just(step)
            .delay(step.delay, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onStepLoaded, ::onStepError)

        disposables.add(disposable)
    }

    private fun onStepLoaded(step: Step) {
        // indexOf uses data-class equality, so each entry must differ from every earlier one in
        // delay or value.
        val nextStepIndex = steps.indexOf(step) + 1
        // The next entry's delay becomes the animation length; after the final entry 500 ms is
        // used.
        val nextDelay = if (nextStepIndex >= steps.size) 500L else steps[nextStepIndex].delay
        viewState.updateProgress(previousStep.value, step.value, nextDelay)
        this.previousStep = step

        if (nextStepIndex < steps.size) {
            scheduleStep(steps[nextStepIndex])
        } else {
            finish()
        }
    }

    private fun onStepError(e: Throwable) {
        e.printStackTrace()
        finish()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun finish() {
        viewState.setStepResult(StepResult.Next())
    }
}
