package kotex

import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.AssessmentAnswer
import question.OnboardingQuestion

/**
 * The three questions of the Kotex assessment. Each answer scores 1 to 3 points; KotexFlowPresenter
 * sums them and the summary maps the sum to an AbundanceLevel by its minPoints.
 */
object KotexQuestions {

    private val ANSWERS = listOf(
        AssessmentAnswer(R.string.kotex_assessment_answer_light, 1),
        AssessmentAnswer(R.string.kotex_assessment_answer_moderate, 2),
        AssessmentAnswer(R.string.kotex_assessment_answer_heavy, 3)
    )

    fun first(): OnboardingQuestion = OnboardingQuestion(
        ANSWERS, null, OnboardingStep.ASSESSMENT_STEP_1, R.string.kotex_assessment_question_first, null, null
    )

    fun second(): OnboardingQuestion = OnboardingQuestion(
        ANSWERS, null, OnboardingStep.ASSESSMENT_STEP_2, R.string.kotex_assessment_question_second, null, null
    )

    fun third(): OnboardingQuestion = OnboardingQuestion(
        ANSWERS, null, OnboardingStep.ASSESSMENT_STEP_3, R.string.kotex_assessment_question_third, null, null
    )
}
