/*
 * Builds the onboarding question about birth control and turns a chosen option into a
 * yes/no/unknown answer. getDradarioQuestion packs ten AnswerOption entries, each a string
 * resource plus an analytics text, into an OnBoardingQuestion. toBooleanAnswer reads only that
 * analytics text, so it and the option list must stay in step.
 */
package app.onboarding.questions

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption
import app.onboarding.OnboardingStep
import app.onboarding.question.OnBoardingQuestion

object DradarioQuestionProvider {

    /**
     * Maps an option by its exact analyticsName: "Im not" gives false, "Prefer No Answer" gives
     * null, and any other text gives true. For example, "Condoms" or "Other" gives true, and so
     * would a misspelled "Im not".
     */
    fun AnswerOption.toBooleanAnswer(): Boolean? {
        return when (this.analyticsName) {
            "Im not" -> false
            "Prefer No Answer" -> null
            else -> true
        }
    }

    fun getDradarioQuestion(): OnBoardingQuestion {
        // The order of this list is the order passed to OnBoardingQuestion.
        val options = listOf(
            AnswerOption(R.string.on_boarding_using_birth_control_pill, "Pill"),
            AnswerOption(R.string.on_boarding_using_birth_control_progestin, "Progestin"),
            AnswerOption(R.string.on_boarding_using_birth_control_implant, "Implant"),
            AnswerOption(R.string.on_boarding_using_birth_control_iud, "Hormonal IUD"),
            AnswerOption(R.string.on_boarding_using_birth_control_cooper_iud, "Cooper IUD"),
            AnswerOption(R.string.on_boarding_using_birth_control_condoms, "Condoms"),
            AnswerOption(R.string.on_boarding_using_birth_control_pull_out, "Pull-out"),
            AnswerOption(R.string.on_boarding_using_birth_control_tracking_ovu, "Tracking ovulation"),
            AnswerOption(R.string.on_boarding_using_birth_control_not, "Im not"),
            AnswerOption(R.string.on_boarding_using_birth_control_other, "Other")
        )
        // A separate AnswerOption with the same resource and text as the "Im not" entry above, so
        // the two must be edited together.
        val exclusiveOptions = listOf(
            AnswerOption(R.string.on_boarding_using_birth_control_not, "Im not")
        )
        // Positional arguments: options, exclusive options, step, title resource, then two nulls.
        return OnBoardingQuestion(
            options, exclusiveOptions, OnboardingStep.DRADARIO_QUESTION,
            R.string.on_boarding_using_birth_control, null, null
        )
    }
}
