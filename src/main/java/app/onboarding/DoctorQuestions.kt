/*
 * Builds the onboarding questions about discharge tracking, doctor visits and feelings about
 * periods, each as a fresh OnboardingQuestion on every call. Each answer pairs a string resource
 * for the shown text with a plain-text value, and the list order is the order given here. All
 * three pass null for the multiple-choice list, subtitle and skip step, so they differ only in
 * answers, step and title.
 */
package app.onboarding

import app.onboarding5.OnboardingStep
import question.OnboardingQuestion
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer

object DoctorQuestions {
    /**
     * The answer list is passed positionally as the first constructor parameter, and the remaining
     * arguments are named.
     */
    fun dischargeTrackCycleQuestion(): OnboardingQuestion =
        OnboardingQuestion(
            listOf(
                ResourceAnswer(R.string.on_boarding_discharge_yes, "Yes"),
                ResourceAnswer(R.string.on_boarding_discharge_no, "No"),
            ),
            multipleChoiceAnswers = null,
            step = OnboardingStep.DISCHARGE_TRACK_CYCLE_QUESTION,
            title = R.string.on_boarding_discharge_title,
            subTitle = null,
            skipStep = null
        )

    /**
     * Builds the answer list in a local first, then passes it by name; the result has the same
     * shape as the other two factories.
     */
    fun doctorConsultQuestion(): OnboardingQuestion {
        val answers = listOf(
            ResourceAnswer(R.string.on_boarding_doctor_consult_regularly, "Regularly"),
            ResourceAnswer(R.string.on_boarding_doctor_consult_by_necessity, "By necessity"),
            ResourceAnswer(R.string.on_boarding_doctor_consult_plan, "Plan"),
            ResourceAnswer(R.string.on_boarding_doctor_consult_other_prefer_not_answer, "Other")
        )
        return OnboardingQuestion(answers = answers, multipleChoiceAnswers = null, step = OnboardingStep.DOCTOR_CONSULT_QUESTION, title = R.string.on_boarding_doctor_consult_title, subTitle = null, skipStep = null)
    }

    fun periodFeelingsQuestion(): OnboardingQuestion =
        OnboardingQuestion(
            answers = listOf(
                ResourceAnswer(R.string.on_boarding_feel_about_period_understand, "Want to Understand"),
                ResourceAnswer(R.string.on_boarding_feel_about_period_explore, "Mostly love"),
                ResourceAnswer(R.string.on_boarding_feel_about_period_hate, "Hate it"),
                ResourceAnswer(R.string.on_boarding_feel_about_period_friends, "Friends")
            ), multipleChoiceAnswers = null, step = OnboardingStep.PERIOD_FEELINGS_QUESTION, title = R.string.on_boarding_feel_about_period, subTitle = null, skipStep = null
        )


}
