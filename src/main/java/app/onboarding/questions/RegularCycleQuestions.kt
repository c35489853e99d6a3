/*
 * Builds the cycle-regularity question and adds an AnswerOption extension that classifies an
 * option as not regular by its analyticsName.
 */
package app.onboarding.questions

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption
import app.onboarding.OnboardingStep
import app.onboarding.question.OnBoardingQuestion

object RegularCycleQuestions {
    fun regularCycleQuestion() = OnBoardingQuestion(
        listOf(
            AnswerOption(
                R.string.on_boarding_menstrual_cycle_regular,
                "Regular"
            ),
            AnswerOption(
                R.string.on_boarding_menstrual_cycle_irregular,
                "irregular"
            ),
            AnswerOption(
                R.string.on_boarding_menstrual_cycle_dont_know,
                "Don't know"
            )
        ),
        null,
        OnboardingStep.REGULAR_CYCLE_QUESTION,
        R.string.on_boarding_menstrual_cycle,
        R.string.on_boarding_menstrual_cycle_description,
        null
    )

    /**
     * Exact, case-sensitive check against "Regular", the literal of the first option above.
     * "irregular", "Don't know" or an option from any other question all give true, and renaming
     * that literal would make every answer count as not regular.
     */
    fun AnswerOption.isNotRegular(): Boolean {
        return this.analyticsName != "Regular"
    }
}
