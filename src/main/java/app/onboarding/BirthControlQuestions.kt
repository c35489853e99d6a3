/*
 * Defines the birth control onboarding question with its answer options and maps a chosen answer
 * to a yes, no or unknown flag.
 */
package app.onboarding

import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer
import question.OnboardingQuestion

object BirthControlQuestions {

    fun createBirthControlQuestion(): OnboardingQuestion {
        // The first list holds the ten selectable answers, each pairing a string resource with an
        // analytics name; the second list repeats only the "Im not" answer. The step, the title
        // resource and two nulls follow.
        return OnboardingQuestion(
            listOf(
                ResourceAnswer(R.string.on_boarding_using_birth_control_pill, "Pill"),
                ResourceAnswer(R.string.on_boarding_using_birth_control_progestin, "Progestin"),
                ResourceAnswer(R.string.on_boarding_using_birth_control_implant, "Implant"),
                ResourceAnswer(R.string.on_boarding_using_birth_control_iud, "Hormonal IUD"),
                ResourceAnswer(R.string.on_boarding_using_birth_control_cooper_iud, "Cooper IUD"),
                ResourceAnswer(R.string.on_boarding_using_birth_control_condoms, "Condoms"),
                ResourceAnswer(R.string.on_boarding_using_birth_control_pull_out, "Pull-out"),
                ResourceAnswer(
                    R.string.on_boarding_using_birth_control_tracking_ovu,
                    "Tracking ovulation"
                ),
                ResourceAnswer(R.string.on_boarding_using_birth_control_not, "Im not"),
                ResourceAnswer(R.string.on_boarding_using_birth_control_other, "Other")
            ),
            listOf(
                ResourceAnswer(
                    R.string.on_boarding_using_birth_control_not,
                    "Im not"
                )
            ),
            OnboardingStep.DRADARIO_QUESTION,
            R.string.on_boarding_using_birth_control,
            null,
            null
        )
    }

    /**
     * Matches on the analytics name rather than the resource id, so these strings must stay
     * identical to the ones passed in createBirthControlQuestion. "Im not" gives false, "Prefer No
     * Answer" gives null, and any other name, including "Other" and "Tracking ovulation", gives
     * true.
     */
    fun ResourceAnswer.isUsingBirthControl(): Boolean? = when (this.analyticsName) {
        "Im not" -> false
        "Prefer No Answer" -> null
        else -> true
    }
}
