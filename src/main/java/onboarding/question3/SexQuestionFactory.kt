/*
 * Builds the three sex-related onboarding questions, each from a fixed answer list, its matching
 * OnboardingStep and a title string resource. Each AnswerOption pairs a display string resource
 * with an English literal. The lists keep the order written here.
 */
package onboarding.question3

import com.gartavio.womancalendar.R
import app.onboarding.OnboardingStep
import app.onboarding.question.OnBoardingQuestion
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption

object SexQuestionFactory {
    fun createInvolvedQuestion(): OnBoardingQuestion {
        val answers = listOf(
            AnswerOption(R.string.on_boarding_sex_involved_me, "Just me"),
            AnswerOption(R.string.on_boarding_sex_involved_someone, "Someone else too"),
            AnswerOption(R.string.on_boarding_sex_involved_prefer_not_answer, "Prefer not to answer")
        )
        // The arguments are positional: answers, null, the step, the title resource, null, null.
        // The other two builders use the same shape, so changing the constructor affects all
        // three.
        return OnBoardingQuestion(answers, null, OnboardingStep.INVOLVED_QUESTION, R.string.on_boarding_sex_involved, null, null)
    }

    fun createFeelingBestQuestion(): OnBoardingQuestion {
        val answers = listOf(
            AnswerOption(R.string.on_boarding_sex_feel_best_before_period, "Before my period"),
            AnswerOption(R.string.on_boarding_sex_feel_best_during_period, "During my period"),
            AnswerOption(R.string.on_boarding_sex_feel_best_after_period, "After my period"),
            AnswerOption(R.string.on_boarding_sex_feel_best_dont_know, "I don't know")
        )
        // This question has four options, while the other two have three.
        return OnBoardingQuestion(answers, null, OnboardingStep.FEELING_BEST_QUESTION, R.string.on_boarding_sex_feel_best, null, null)
    }

    fun createSexDriveQuestion(): OnBoardingQuestion {
        val answers = listOf(
            AnswerOption(R.string.on_boarding_sex_drive_yes, "Yes"),
            AnswerOption(R.string.on_boarding_sex_drive_no, "No"),
            AnswerOption(R.string.on_boarding_sex_drive_dont_know, "Don't know")
        )
        return OnBoardingQuestion(answers, null, OnboardingStep.SEX_DRIVE_QUESTION, R.string.on_boarding_sex_drive, null, null)
    }
}
