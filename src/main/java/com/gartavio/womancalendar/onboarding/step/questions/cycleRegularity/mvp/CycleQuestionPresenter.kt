package com.gartavio.womancalendar.onboarding.step.questions.cycleRegularity.mvp

import stepresult.StepResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import analytics.TrackEventUseCase
import kh.Answer
import kh.Questionnaire
import kj.CycleQuestionView
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import analytics.TrackEvent
import java.util.concurrent.TimeUnit

/**
 * Cycle regularity question. Answering or skipping reports Complete instead of Next, so this step
 * ends the question sequence.
 */
class CycleQuestionPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<CycleQuestionView>() {

    private val questionType: Questionnaire.CycleRegularity = Questionnaire.CycleRegularity

    private var disposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setQuestionnaire(questionType)
    }

    /**
     * Sends the tracking event before completing, so the answer is recorded even if the flow
     * closes.
     */
    fun onAnswerSelected(answer: Answer) {
        disposable = Single
            .just(answer)
            .delay(150L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    trackEventUseCase.execute(TrackEvent(questionType.getEventName(), "Set", it.getEventValue()), null)
                    viewState.setStepResult(StepResult.Complete())

                },
                { it.printStackTrace() }
            )
    }

    fun onBackClicked() {
        viewState.setStepResult(StepResult.BackResult)
    }

    /**
     * Skip is tracked without an answer value and still completes the sequence.
     */
    fun onSkipClicked() {
        trackEventUseCase.execute(TrackEvent(questionType.getEventName(), "Skip"), null)
        viewState.setStepResult(StepResult.Complete())
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
