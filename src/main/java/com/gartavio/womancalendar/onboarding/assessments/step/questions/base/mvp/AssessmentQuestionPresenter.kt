package com.gartavio.womancalendar.onboarding.assessments.step.questions.base.mvp

import analytics.TrackEventUseCase
import assessment.AssessmentAnswerEvent
import assessment.AssessmentStep
import assessmentquestion.AssessmentQuestionView
import assessmenttype.Assessment
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import com.gartavio.womancalendar.onboarding.common.question.mvp.AbstractQuestionPresenter
import analytics.AnalyticsEvent2
import scope.ScopeResult
import utils.toArrayList

/**
 * Presenter for one assessment question. It reports the chosen answers to analytics and returns
 * them as the step result.
 */
class AssessmentQuestionPresenter(
    private val trackEventUseCase: TrackEventUseCase,
) : AbstractQuestionPresenter<AssessmentQuestionView>() {

    /**
     * Must be set through setAssessment before the view attaches. onFirstViewAttach,
     * processAnswers, onNext and onPrevious read it, and reading it unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var assessment: Assessment

    override fun processAnswers(answers: List<Answer>) {

        // A non-null maxAnswers marks a multi-choice question, whose analytics names are joined,
        // e.g. "a,b". Answers with no analytics name are dropped. A single-choice question uses
        // only the first answer, so answers must not be empty.
        val answerLabel = if (questionnaire.maxAnswers != null) {
            answers.mapNotNull { it.getAnalyticsName() }.joinToString(ANSWER_SEPARATOR)
        } else {
            answers.first().getAnalyticsName()
        }

        // The KOTEX assessment sends step events keyed by the built question label. Every other
        // assessment sends an answer event with the raw question title.
        val event: AnalyticsEvent2 = if(isKotexAssessment()){
            AssessmentStep.createSet(
                assessmentName = assessment.analyticsName,
                questionLabel = buildQuestionLabel()
            ).withAnswer(answerLabel)
        } else {
            AssessmentAnswerEvent(
                assessmentName = assessment.analyticsName,
                question = questionnaire.question.title,
                answer = answerLabel
            )
        }

        trackEventUseCase.execute(event, null)
        // The result value follows the maxAnswers rule above: an ArrayList of every answer for
        // multi-choice, or one Answer otherwise.
        viewState.showResult(ScopeResult.Completed(if (questionnaire.maxAnswers != null) answers.toArrayList() else answers.first()))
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
            trackEventUseCase.execute(
                AssessmentStep(
                    assessmentName = assessment.analyticsName,
                    questionLabel = buildQuestionLabel()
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
            trackEventUseCase.execute(AssessmentStep.createBack(assessment.analyticsName, buildQuestionLabel()), null)
        }
        super.onNext()
    }

    override fun onPrevious() {
        if (isKotexAssessment()) {
            trackEventUseCase.execute(AssessmentStep.createClose(assessment.analyticsName, buildQuestionLabel()), null)
        }
        super.onPrevious()
    }

    private fun buildQuestionLabel(): String {
        // E.g. title "Sleep" gives "Question Sleep".
        return "Question ${questionnaire.question.title}"
    }

    private fun isKotexAssessment(): Boolean {
        return assessment == Assessment.KOTEX
    }


    companion object {
        private const val ANSWER_SEPARATOR = ","
    }
}
