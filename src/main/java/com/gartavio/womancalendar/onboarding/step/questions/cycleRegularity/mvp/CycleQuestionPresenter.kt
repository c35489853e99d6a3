/*
 * Presents the cycle-regularity onboarding question: on first attach it hands the questionnaire to
 * the view, and answer, skip and back each report a StepResult through the view state. A selected
 * answer waits 150 ms on the io scheduler, then is tracked and completes the step on the main
 * thread. One disposable holds that pending answer: skip cancels it before reporting Complete, and
 * onDestroy disposes it so its callback cannot reach the view state afterwards.
 */
package com.gartavio.womancalendar.onboarding.step.questions.cycleRegularity.mvp

import stepresult.StepResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import app.onboarding.questions.RegularCycleQuestions
import kj.CycleQuestionView
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import analytics.TrackEvent
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CycleQuestionPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<CycleQuestionView>() {

    private val questionType: Questionnaire = RegularCycleQuestions.regularCycleQuestion()

    private var disposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setQuestionnaire(questionType)
    }

    fun onAnswerSelected(answer: Answer) {
        // Cancels an earlier answer still waiting out its delay, so two quick taps yield one
        // tracked event and one result.
        disposable?.dispose()
        disposable = Single
            .just(answer)
            .delay(150L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A null analytics name on the answer is sent as an empty string.
                    trackEventUseCase.execute(TrackEvent(questionType.step.analyticsName, "Set", it.analyticsName.orEmpty()), null)
                    viewState.setStepResult(StepResult.Complete())

                },
                { it.printStackTrace() }
            )
    }

    fun onBackClicked() {
        viewState.setStepResult(StepResult.BackResult)
    }

    fun onSkipClicked() {
        disposable?.dispose()
        trackEventUseCase.execute(TrackEvent(questionType.step.analyticsName, "Skip"), null)
        viewState.setStepResult(StepResult.Complete())
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
