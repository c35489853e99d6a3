/*
 * Drives one single-choice onboarding question. It shows the questionnaire when the view first
 * attaches, and turns answer taps, skips and back presses into analytics events and a step result
 * for the view. setQuestionnaire must run before onFirstViewAttach, selectAnswer or skip, because
 * they all read the lateinit questionnaire. An answer goes through a delayed Single held in
 * subscription, which skip and onDestroy dispose.
 */
package com.gartavio.womancalendar.onboarding.step.questions.singlechoice.mvp

import analytics.TrackEvent
import moxy.MvpPresenter
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import questionview.SingleChoiceQuestionView
import stepresult.StepResult as OnboardingStepResult
import analytics.TrackEventUseCase
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SingleChoiceQuestionPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<SingleChoiceQuestionView>() {

    /**
     * Holds only the pending answer delay, or null before the first tap.
     */
    private var subscription: Disposable? = null
    private lateinit var questionnaire: Questionnaire

    fun selectAnswer(answer: Answer){
        // Disposing the earlier pending answer means taps less than 150 ms apart report only the
        // last one, with a single Set event and NextResult.
        subscription?.dispose()
        subscription = Single.just(answer)
            .delay(150, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { selected ->
                    trackEventUseCase.execute(TrackEvent(questionnaire.step.analyticsName, "Set", selected.analyticsName.orEmpty()), null)
                    viewState.setResult(OnboardingStepResult.NextResult)
                },
                { e -> e.printStackTrace() }
            )
    }

    fun goBack(){
        viewState.setResult(OnboardingStepResult.BackResult)
    }

    fun skip() {
        // Cancels an answer still inside its 150 ms delay, so a skip cannot also emit a Set event
        // and a second NextResult.
        subscription?.dispose()
        trackEventUseCase.execute(TrackEvent(questionnaire.step.analyticsName, "Skip"), null)
        viewState.setResult(OnboardingStepResult.NextResult)
    }

    fun setQuestionnaire(questionnaire: Questionnaire) {
        this.questionnaire = questionnaire
    }

    override fun onDestroy() {
        subscription?.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showQuestionnaire(questionnaire)
    }
}
