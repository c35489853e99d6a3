/*
 * Defines the cycle-regularity onboarding question with three answers, and a check that classifies
 * a chosen answer as not regular by its analytics name.
 */
package app.onboarding

import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer
import question.OnboardingQuestion

object CycleQuestions {

    fun regularCycleQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            step = OnboardingStep.REGULAR_CYCLE_QUESTION,
            title = R.string.on_boarding_menstrual_cycle,
            subTitle = R.string.on_boarding_menstrual_cycle_description,
            answers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_menstrual_cycle_regular,
                    "Regular"
                ),
                ResourceAnswer(
                    R.string.on_boarding_menstrual_cycle_irregular,
                    "irregular"
                ),
                ResourceAnswer(
                    R.string.on_boarding_menstrual_cycle_dont_know,
                    "Don't know"
                )
            )
        )
    }

    /**
     * This is a member extension, so it resolves only where CycleQuestions is in scope. The match
     * is exact and case-sensitive, so both "irregular" and "Don't know" yield true.
     */
    val ResourceAnswer.isNotRegular: Boolean
        get() {
            return analyticsName != "Regular"
        }
}
