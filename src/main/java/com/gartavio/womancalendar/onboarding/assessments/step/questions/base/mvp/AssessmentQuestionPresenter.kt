package com.gartavio.womancalendar.onboarding.assessments.step.questions.base.mvp

import analytics.TrackEventUseCase
import assessment.AssessmentAnswer
import assessment.AssessmentStep
import a10.QuestionView as AssessmentQuestionView
import assessment.Assessment
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import com.gartavio.womancalendar.onboarding.common.question.mvp.AbstractQuestionPresenter
import analytics.AnalyticsEvent2
import scope.ScopeResult
import app.ui.utils.toArrayList
import javax.inject.Inject
import question.OnboardingQuestion

/**
 * Presenter for one assessment question. It reports the chosen answers to analytics and returns
 * them as the step result.
 */
class AssessmentQuestionPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
) : AbstractQuestionPresenter<AssessmentQuestionView>() {

    /**
     * Must be set through setAssessment before the view attaches. onFirstViewAttach,
     * processAnswers, onNext and onPrevious read it, and reading it unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var assessment: Assessment

    override fun processAnswers(answers: List<Answer>) {

        // A non-null multiChoice marks a multi-choice question, whose analytics names are joined,
        // e.g. "a,b". Answers with no analytics name are dropped. A single-choice question uses
        // only the first answer, so answers must not be empty.
        val answerLabel = if (questionnaire.multiChoice != null) {
            answers.mapNotNull { it.analyticsName }.joinToString(ANSWER_SEPARATOR)
        } else {
            answers.first().analyticsName
        }

        // The KOTEX assessment sends step events keyed by the built question label. Every other
        // assessment sends an answer event with the raw question title.
        val event: AnalyticsEvent2 = if(isKotexAssessment()){
            AssessmentStep.createSet(
                assessmentName = assessment.analyticsName,
                step = buildQuestionLabel()
            ).setContent(answerLabel)
        } else {
            AssessmentAnswer(
                assessmentName = assessment.analyticsName,
                question = questionTitle(),
                result = answerLabel
            )
        }

        trackEventUseCase.trackWithDefault(event, null)
        // The result value follows the multiChoice rule above: an ArrayList of every answer for
        // multi-choice, or one Answer otherwise.
        viewState.showResult(ScopeResult.Completed(if (questionnaire.multiChoice != null) answers.toArrayList() else answers.first()))
    }

    fun setAssessment(assessment: Assessment) {
        this.assessment = assessment
    }

    /**
     * The step-shown event is sent once, when the view first attaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (isKotexAssessment()) {
            trackEventUseCase.trackWithDefault(
                AssessmentStep(
                    assessmentName = assessment.analyticsName,
                    step = buildQuestionLabel()
                ),
                null
            )
        }
    }

    /**
     * The step event is tracked before super.onNext() so it is sent before navigation moves on.
     */
    override fun onNext() {
        if (isKotexAssessment()) {
            trackEventUseCase.trackWithDefault(AssessmentStep.createBack(assessment.analyticsName, buildQuestionLabel()), null)
        }
        super.onNext()
    }

    override fun onPrevious() {
        if (isKotexAssessment()) {
            trackEventUseCase.trackWithDefault(AssessmentStep.createClose(assessment.analyticsName, buildQuestionLabel()), null)
        }
        super.onPrevious()
    }

    private fun buildQuestionLabel(): String {
        // E.g. title "Sleep" gives "Question Sleep".
        return "Question ${questionTitle()}"
    }

    // The question's analytics title: the name of the onboarding step it is reported under.
    private fun questionTitle(): String = (questionnaire as OnboardingQuestion).step.analyticsName

    private fun isKotexAssessment(): Boolean {
        return assessment == Assessment.KOTEX
    }


    companion object {
        private const val ANSWER_SEPARATOR = ","
    }
}
