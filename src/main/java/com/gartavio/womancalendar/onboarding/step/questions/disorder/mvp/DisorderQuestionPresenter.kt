/*
 * Presenter for the disorder onboarding question. It sends the question to the view on first
 * attach, then turns a chosen answer, a skip or a back press into a step result. A chosen answer
 * goes through an Rx Single that waits 150 ms before it is tracked and the step finishes. The held
 * disposable lets a newer choice, a skip or presenter destruction cancel a pending one, so only
 * the last choice made inside the delay is reported.
 */
package com.gartavio.womancalendar.onboarding.step.questions.disorder.mvp

import analytics.TrackEvent
import disorderquestion.DisorderQuestionView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import app.onboarding.questions.OnBoardingQuestionProvider
import stepresult.StepResult
import analytics.TrackEventUseCase
import javax.inject.Inject

class DisorderQuestionPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<DisorderQuestionView>() {

    private val question = OnBoardingQuestionProvider.getDisordersQuestion()
    /**
     * Holds the pending delayed choice. It is null until the first answer is selected.
     */
    private var disposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setQuestionnaire(question)
    }

    fun onAnswerSelected(answer: Answer) {
        // Emits the answer after a short delay, then tracks it and finishes the step
        disposable?.dispose()
        // The previous choice is disposed before this reference is replaced, so two taps 100 ms
        // apart give one tracking event and one finish, both for the later answer.
        disposable = Single.just(answer)
            .delay(150, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A null analyticsName is tracked as an empty value rather than being dropped.
                    trackEventUseCase.track(TrackEvent(question.step.analyticsName, "Set", it.analyticsName.orEmpty()))
                    viewState.finishWithResult(StepResult.DisorderResult)
                },
                {
                    // On error the trace is only printed, and the step does not finish.
                    it.printStackTrace()
                }
            )
    }

    fun onBackClicked() = viewState.finishWithResult(StepResult.BackResult)

    fun onSkipClicked() {
        // Cancels a pending choice, so a skip during the delay cannot also send a Set event and a
        // second finish.
        disposable?.dispose()
        trackEventUseCase.track(TrackEvent(question.step.analyticsName, "Skip"))
        viewState.finishWithResult(StepResult.DisorderResult)
    }

    override fun onDestroy() {
        // Disposing before super stops the delayed callback from reaching viewState once the
        // presenter is gone.
        disposable?.dispose()

        super.onDestroy()
    }
}
