/*
 * Builds the ten tiredness assessment questions as OnboardingQuestion values. All ten share one
 * five-option answer list, differ in their OnboardingStep and title string, and pass null for the
 * remaining positional arguments. Each step number matches the currentStep of the corresponding
 * TirednessQuestion object. Every call creates a new question object.
 */
package onboarding.tiredness.questions

import com.gartavio.womancalendar.R
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.question.extras.AssessmentAnswer
import question.OnboardingQuestion as OnBoardingQuestion
import question.OnBoardingQuestionExtra

object TirednessQuestions {

    /**
     * Answers are ordered from most to least frequent and scored 5 down to 1, so a higher score
     * means more tiredness. All ten questions hold this same list instance.
     */
    private val QUESTIONS = listOf(
        AssessmentAnswer(R.string.tiredness_assessment_constantly, 5),
        AssessmentAnswer(R.string.tiredness_assessment_often, 4),
        AssessmentAnswer(R.string.tiredness_assessment_regularly, 3),
        AssessmentAnswer(R.string.tiredness_assessment_almost_never, 2),
        AssessmentAnswer(R.string.tiredness_assessment_never, 1)
    )

    /**
     * The argument order is: answers, null, step, title resource, null, null. The step here is
     * ASSESSMENT_STEP_1, which pairs with currentStep 1 in EmotionallyTiredQuestion.
     */
    fun emotionallyTiredQuestion(): OnBoardingQuestion = OnBoardingQuestion(
        QUESTIONS, null, OnboardingStep.ASSESSMENT_STEP_1, R.string.tiredness_assessment_emotionally_tired, null, null
    )

    fun sleepTroubleQuestion(): OnBoardingQuestion = OnBoardingQuestion(
        QUESTIONS, null, OnboardingStep.ASSESSMENT_STEP_2, R.string.tiredness_assessment_problems_sleeping, null, null
    )

    fun irritationQuestion(): OnBoardingQuestion = OnBoardingQuestion(
        QUESTIONS, null, OnboardingStep.ASSESSMENT_STEP_3, R.string.tiredness_assessment_irritated, null, null
    )

    fun sleepyDuringTheDayQuestion(): OnBoardingQuestion = OnBoardingQuestion(
        QUESTIONS, null, OnboardingStep.ASSESSMENT_STEP_4, R.string.tiredness_assessment_sleepy_during_the_day, null, null
    )

    fun noStrengthQuestion(): OnBoardingQuestion = OnBoardingQuestion(
        QUESTIONS, null, OnboardingStep.ASSESSMENT_STEP_5, R.string.tiredness_assessment_no_strength, null, null
    )

    fun procrastinateQuestion(): OnBoardingQuestion = OnBoardingQuestion(
        QUESTIONS, null, OnboardingStep.ASSESSMENT_STEP_6, R.string.tiredness_assessment_procrastinate, null, null
    )

    fun thoughtsTroubleQuestion(): OnBoardingQuestion = OnBoardingQuestion(
        QUESTIONS, null, OnboardingStep.ASSESSMENT_STEP_7, R.string.tiredness_assessment_thoughts, null, null
    )

    fun concentrationQuestion(): OnBoardingQuestion = OnBoardingQuestion(
        QUESTIONS, null, OnboardingStep.ASSESSMENT_STEP_8, R.string.tiredness_assessment_concentrating, null, null
    )

    fun lackOfEnergyQuestion(): OnBoardingQuestion = OnBoardingQuestion(
        QUESTIONS, null, OnboardingStep.ASSESSMENT_STEP_9, R.string.tiredness_assessment_lack_of_energy, null, null
    )

    /**
     * Only the final question carries a Link extra. The other nine have none.
     */
    fun hardTimeQuestion(): OnBoardingQuestion = object : OnBoardingQuestion(
        QUESTIONS, null, OnboardingStep.ASSESSMENT_STEP_10, R.string.tiredness_assessment_hard_time, null, null
    ) {
        // Overriding extra in an anonymous subclass requires OnBoardingQuestion to be open and its
        // extra property to be open.
        override val extra: OnBoardingQuestionExtra = OnBoardingQuestionExtra.Link(R.string.tiredness_assessment_find_out)
    }
}
