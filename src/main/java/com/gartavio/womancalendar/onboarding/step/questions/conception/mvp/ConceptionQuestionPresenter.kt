/*
 * Runs the onboarding question about how long pregnancy has been planned. On first attach it sends
 * the fixed questionnaire to the view, keeps whichever answers the view reports, and enables Next
 * only while at least one is chosen. Next and Skip both record an analytics event under the step's
 * analytics name and finish the step as done, while Back finishes it with a back result.
 */
package com.gartavio.womancalendar.onboarding.step.questions.conception.mvp

import conception.ConceptionQuestionView
import analytics.TrackEvent
import moxy.MvpPresenter
import stepresult.StepResult
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.OnboardingStep
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption
import analytics.TrackEventUseCase
import javax.inject.Inject

class ConceptionQuestionPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<ConceptionQuestionView>() {

    /**
     * One question both feeds the questionnaire shown and names the tracked events.
     */
    private val questionnaire = Questionnaire(
        listOf(
            AnswerOption(R.string.on_boarding_planning_pregnancy_how_long_less_than_6, "Less than 6 months"),
            AnswerOption(R.string.on_boarding_planning_pregnancy_how_long_6_12, "6-12 months"),
            AnswerOption(R.string.on_boarding_planning_pregnancy_how_long_1_2, "1 to 2 years"),
            AnswerOption(R.string.on_boarding_planning_pregnancy_how_long_2_3, "2 to 3 years"),
            AnswerOption(R.string.on_boarding_planning_pregnancy_how_long_3_4, "3 to 4 years"),
            AnswerOption(R.string.on_boarding_planning_pregnancy_how_long_more_than_4, "Over 4 years"),
        ),
        exclusiveAnswers = null,
        step = OnboardingStep.PLANNING_HOW_LONG,
        titleRes = R.string.on_boarding_planning_pregnancy_how_long_title,
    )

    /**
     * Latest selection from the view, replaced whole on each report; stays empty until the first
     * report arrives.
     */
    private var answers: List<Answer> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showQuestionnaire(questionnaire)
    }

    fun onAnswersSelected(items: List<Answer>) {
        answers = items
        viewState.setNextEnabled(answers.isNotEmpty())
    }

    fun onBackClicked() {
        viewState.completeStep(StepResult.BackResult)
    }

    fun onNextClicked() {
        // Sends the action Set with the analytics names of the current answers; answers whose
        // analyticsName is null are left out, so the list can be empty.
        trackEventUseCase.execute(TrackEvent(questionnaire.step.analyticsName, "Set", answers.mapNotNull { it.analyticsName }), null)
        viewState.completeStep(StepResult.DoneResult)
    }

    fun onSkipClicked() {
        // Skip sends no answers yet ends with the same DoneResult as Next.
        trackEventUseCase.execute(TrackEvent(questionnaire.step.analyticsName, "Skip"), null)
        viewState.completeStep(StepResult.DoneResult)
    }

}
