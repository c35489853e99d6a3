/*
 * Builds the cycle-related onboarding questions. Each function takes no input and returns a new
 * OnBoardingQuestion that holds a title resource, an OnboardingStep and an ordered list of
 * AnswerOption values, each pairing a string resource with an analytics label. The functions share
 * no state, so they can be called in any order and as often as needed. Only discomfortQuestion
 * passes a non-empty exclusiveAnswers list; whyTrackCycleQuestion passes emptyList() and the other
 * three pass null. No question here passes a subtitle.
 */
package app.onboarding.questions

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption
import app.onboarding.OnboardingStep
import app.onboarding.question.OnBoardingQuestion

/**
 * Holds no fields, so every factory result depends only on the resources and labels written inside
 * that factory.
 */
object CycleOnboardingQuestions {

    /**
     * Positional AnswerOption form: the string resource comes first, then the analytics label.
     * exclusiveAnswers is null here while some factories pass emptyList(); keep each value as
     * written, since the two are distinct.
     */
    fun dischargeQuestion() = OnBoardingQuestion(
        answers = listOf(
            AnswerOption(R.string.on_boarding_discharge_yes, "Yes"),
            AnswerOption(R.string.on_boarding_discharge_no, "No"),
        ),
        exclusiveAnswers = null,
        step = OnboardingStep.DISCHARGE_TRACK_CYCLE_QUESTION,
        titleRes = R.string.on_boarding_discharge_title,
    )

    /**
     * "Do Not Bother" appears in both options and exclusiveAnswers with the same resource and label.
     * Change both entries together or they stop matching.
     */
    fun discomfortQuestion() = OnBoardingQuestion(
        answers = listOf(
            AnswerOption(androidStringId = R.string.on_boarding_discomfort_pms, analyticsName = "PMS"),
            AnswerOption(androidStringId = R.string.on_boarding_discomfort_discharge, analyticsName = "Discharge"),
            AnswerOption(androidStringId = R.string.on_boarding_discomfort_pain, analyticsName = "Pain"),
            AnswerOption(androidStringId = R.string.on_boarding_discomfort_bleeding, analyticsName = "Heavy Periods"),
            AnswerOption(androidStringId = R.string.on_boarding_discomfort_mood_swings, analyticsName = "Mood Swings"),
            AnswerOption(androidStringId = R.string.on_boarding_discomfort_other, analyticsName = "Other"),
            AnswerOption(androidStringId = R.string.on_boarding_discomfort_nothing, analyticsName = "Do Not Bother")
        ),
        exclusiveAnswers = listOf(
            AnswerOption(androidStringId = R.string.on_boarding_discomfort_nothing, analyticsName = "Do Not Bother")
        ),
        step = OnboardingStep.DISCOMFORT_QUESTION,
        titleRes = R.string.on_boarding_discomfort,
    )

    /**
     * The arguments are named, so their order can differ from the other factories without changing
     * anything. The analytics labels are free text and do not follow the resource names; for
     * example, why_track_cycle_know_when carries "Period is coming". Keep the labels as written
     * when renaming resources.
     */
    fun whyTrackCycleQuestion() = OnBoardingQuestion(
        titleRes = R.string.on_boarding_why_track_cycle_title,
        step = OnboardingStep.WHY_TRACKING_QUESTION,
        answers = listOf(
            AnswerOption(androidStringId = R.string.on_boarding_why_track_cycle_know_when, analyticsName = "Period is coming"),
            AnswerOption(androidStringId = R.string.on_boarding_why_track_cycle_if_normal, analyticsName = "Cycle is normal"),
            AnswerOption(androidStringId = R.string.on_boarding_why_track_cycle_sex_life, analyticsName = "Improve sex life"),
            AnswerOption(androidStringId = R.string.on_boarding_why_track_cycle_not_get_pregnant, analyticsName = "Risk of getting pregnant"),
            AnswerOption(androidStringId = R.string.on_boarding_why_track_cycle_other, analyticsName = "Something else"),
        ),
        exclusiveAnswers = emptyList()
    )

    /**
     * The label and the resource diverge here: feel_about_period_explore carries "Mostly love", so
     * a change on either side has to be matched by hand on the other.
     */
    fun feelAboutPeriodQuestion() = OnBoardingQuestion(
        titleRes = R.string.on_boarding_feel_about_period,
        answers = listOf(
            AnswerOption(androidStringId = R.string.on_boarding_feel_about_period_understand, analyticsName = "Want to Understand"),
            AnswerOption(androidStringId = R.string.on_boarding_feel_about_period_explore, analyticsName = "Mostly love"),
            AnswerOption(androidStringId = R.string.on_boarding_feel_about_period_hate, analyticsName = "Hate it"),
            AnswerOption(androidStringId = R.string.on_boarding_feel_about_period_friends, analyticsName = "Friends"),
        ),
        exclusiveAnswers = null,
        step = OnboardingStep.PERIOD_FEELINGS_QUESTION
    )

    /**
     * The last option's resource name covers both other and prefer-not-to-answer, yet its label is
     * the single word "Other". Because exclusiveAnswers is null, no option here is marked
     * exclusive.
     */
    fun doctorConsultQuestion() = OnBoardingQuestion(
        titleRes = R.string.on_boarding_doctor_consult_title,
        answers = listOf(
            AnswerOption(androidStringId = R.string.on_boarding_doctor_consult_regularly, analyticsName = "Regularly"),
            AnswerOption(androidStringId = R.string.on_boarding_doctor_consult_by_necessity, analyticsName = "By necessity"),
            AnswerOption(androidStringId = R.string.on_boarding_doctor_consult_plan, analyticsName = "Plan"),
            AnswerOption(androidStringId = R.string.on_boarding_doctor_consult_other_prefer_not_answer, analyticsName = "Other"),
        ),
        exclusiveAnswers = null,
        step = OnboardingStep.DOCTOR_CONSULT_QUESTION
    )
}
