/*
 * Drives a scripted progress animation for the onboarding loading step. Each entry of steps is
 * delayed on an io thread and then handled on the main thread. There the view animates from the
 * previous value to the new one over the following entry's delay, and the next entry is scheduled.
 * When the list ends, the step reports LoadingFinished. If the Pause entry is reached while paused
 * is set, the chain stops and the view shows its paused state until onMarriedAnswered resumes it.
 */
package com.gartavio.womancalendar.onboarding.step.loading.mvp

import analytics.TrackEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import loading.LoadingView
import moxy.MvpPresenter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import stepresult.StepResult as OnBoardingStepResult
import analytics.TrackEventUseCase
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LoadingPresenter @Inject constructor(private val trackEventUseCase: TrackEventUseCase) : MvpPresenter<LoadingView>() {
    private val disposables = CompositeDisposable()

    /**
     * Set by the view through setPaused. It is read only when the Pause entry is handled, so
     * setting it after that point does not stop the chain.
     */
    private var paused = false

    private sealed class Step(open val delay: Long, open val value: Int) {
        data class Loading(override val delay: Long, override val value: Int) : Step(delay, value)
        data class Pause(override val delay: Long, override val value: Int) : Step(delay, value)
    }

    /**
     * Trace for entry 1: it fires 1500 ms after entry 0 and animates from 11 to 20 over 1000 ms,
     * which is entry 2's delay. Entry 2 is then scheduled 1000 ms later.
     */
    private val steps: List<Step> = listOf(
        Step.Loading(0, 11),
        Step.Loading(1500, 20),
        Step.Loading(1000, 23),
        Step.Loading(213, 30),
        Step.Pause(0, 30),
        Step.Loading(287, 50),
        Step.Loading(2000, 53),
        Step.Loading(500, 56),
        Step.Loading(2000, 68),
        Step.Loading(1500, 92),
        Step.Loading(1000, 100),
        Step.Loading(2000, 100)
    )

    /**
     * Starts at 0, so the first animation runs from 0 to 11.
     */
    private var currentStep: Step = Step.Loading(0, 0)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        setProgress(steps[0])
    }

    override fun onDestroy() {
        // Cancels pending delayed steps so that no callback reaches the view after the presenter
        // is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    private fun onLoadingFinished() {
        trackEventUseCase.execute(TrackEvent("Loading", "Set"), null)
        viewState.showResult(OnBoardingStepResult.LoadingFinished)
    }

    private fun setProgress(step: Step) {
        val disposable = Single.just(step)
            .delay(step.delay, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ nextStep ->
                // The last step animates over a fixed duration
                val nextStepDelay = steps.indexOf(nextStep).let {
                    // indexOf returns the first equal entry; no two entries in steps are equal, so
                    // each lookup finds its own position.
                    if (it + 1 < steps.size) {
                        val nextNextStep = steps[it + 1]
                        nextNextStep.delay
                    } else {
                        500L
                    }
                }
                viewState.showProgress(currentStep.value, nextStep.value, nextStepDelay)
                // Updated only after showProgress, so the animation starts from the previous
                // value.
                currentStep = nextStep
                val nextNextIndex = steps.indexOf(nextStep) + 1
                if (nextNextIndex < steps.size) {
                    // A pause step stops the progress until the question is answered
                    if (nextStep is Step.Pause && paused) {
                        viewState.showPaused()
                    } else {
                        setProgress(steps[nextNextIndex])
                    }
                } else {
                    onLoadingFinished()
                }
            }, {
                it.printStackTrace()
                // On error, the step still reports that loading has finished.
                onLoadingFinished()
            })
        disposables.add(disposable)
    }

    fun onMarriedAnswered(married: Boolean) {
        trackEventUseCase.execute(TrackEvent("AR Alert Married", "Set", if (married) "yes" else "no"), null)
        // On the last entry the same index is reused to stay in range. The initial Loading(0, 0)
        // is not in the list, so it gives -1 and the chain resumes at entry 0.
        val index = steps.indexOf(currentStep)
        paused = false
        setProgress(steps[if (index + 1 == steps.size) index else index + 1])
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    companion object
}
