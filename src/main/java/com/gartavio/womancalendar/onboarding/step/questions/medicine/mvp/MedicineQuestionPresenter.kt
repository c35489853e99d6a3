/*
 * Presenter for the multi-select medicine question. It stores the latest selection reported by the
 * view and enables Next only when at least one answer is chosen. On save or skip it tracks an
 * analytics event and finishes with MedicineResult, with no delay and no cancellation.
 */
package com.gartavio.womancalendar.onboarding.step.questions.medicine.mvp

import analytics.TrackEvent
import medicinequestion.MedicineQuestionView
import moxy.MvpPresenter
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import app.onboarding.questions.OnBoardingQuestionProvider
import stepresult.StepResult
import analytics.TrackEventUseCase
import javax.inject.Inject

class MedicineQuestionPresenter @Inject constructor(private val trackEventUseCase: TrackEventUseCase) : MvpPresenter<MedicineQuestionView>() {

    private val question = OnBoardingQuestionProvider.getMedicineQuestion()
    /**
     * Replaced whole on each change and empty at start, so a save before any change tracks an
     * empty list.
     */
    private var answers = listOf<Answer>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setQuestionnaire(question)
    }

    fun onAnswersChanged(answers: List<Answer>) {
        this.answers = answers
        viewState.setNextEnabled(answers.isNotEmpty())
    }

    fun onBackClicked() = viewState.finishWithResult(StepResult.BackResult)

    fun onSaveClicked() {
        // Answers without an analyticsName are dropped, so three chosen answers with one null name
        // send two values.
        trackEventUseCase.track(TrackEvent(question.step.analyticsName, "Set", answers.mapNotNull { it.analyticsName }))
        viewState.finishWithResult(StepResult.MedicineResult)
    }

    fun onSkipClicked() {
        trackEventUseCase.track(TrackEvent(question.step.analyticsName, "Skip"))
        viewState.finishWithResult(StepResult.MedicineResult)
    }
}
