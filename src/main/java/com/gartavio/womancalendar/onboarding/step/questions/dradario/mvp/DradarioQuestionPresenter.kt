/*
 * Passes the questionnaire from DradarioQuestionProvider to the view on first attach and turns
 * answer, skip and back into StepResult values sent through the view state, reporting Next where
 * the cycle-regularity presenter reports Complete. An answer waits 150 ms on the io scheduler,
 * then tracks a "Set" event and posts its result on the main thread. A single disposable holds
 * that pending work; it is replaced on each new answer and disposed on skip and destroy.
 */
package com.gartavio.womancalendar.onboarding.step.questions.dradario.mvp

import stepresult.StepResult
import hj.DradarioQuestionView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import app.onboarding.questions.DradarioQuestionProvider
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import analytics.TrackEvent
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Handles the dradario onboarding question. Answering or skipping moves to the next step;
 * back returns to the previous one.
 */
class DradarioQuestionPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<DradarioQuestionView>() {

    /**
     * Fixed at construction; onFirstViewAttach and both analytics events read this question, the
     * events through its step's analyticsName.
     */
    private val questionType: Questionnaire = DradarioQuestionProvider.getDradarioQuestion()

    private var disposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setQuestionnaire(questionType)
    }

    fun onAnswerSelected(answer: Answer) {
        // Only the latest tap within the 150 ms window survives; earlier pending answers are
        // dropped without being tracked.
        disposable?.dispose()
        disposable = Single
            .just(answer)
            .delay(150L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    trackEventUseCase.execute(TrackEvent(questionType.step.analyticsName, "Set", it.analyticsName.orEmpty()), null)
                    viewState.setStepResult(StepResult.Next())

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
        // Skip is tracked with no answer value, yet advances exactly as an answer does.
        viewState.setStepResult(StepResult.Next())
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
