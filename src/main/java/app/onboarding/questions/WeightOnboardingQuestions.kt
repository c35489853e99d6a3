/*
 * Builds the weight-related onboarding questions as OnBoardingQuestion values, each with an
 * OnboardingStep, a title resource and an ordered answer list. Three factories use plain
 * AnswerOption entries (a string resource plus an analytics label), and seven use EmojiAnswer,
 * which adds an emoji string and names its resource answerRes. Each call returns a new object and
 * nothing is shared between calls, so call order does not matter. Only howFastQuestion and
 * specialEventQuestion pass subtitleRes, and no factory passes a non-empty exclusiveAnswers list.
 * The isOther extension ties behaviour to the exact label "other" used in several lists.
 */
package app.onboarding.questions

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption
import com.gartavio.womancalendar.onboarding.common.question.extras.EmojiAnswer
import app.onboarding.OnboardingStep
import app.onboarding.question.OnBoardingQuestion

/**
 * Because isOther is declared as a member extension of this object, it can only be called where
 * WeightOnboardingQuestions is in scope as a receiver, for example inside
 * with(WeightOnboardingQuestions).
 */
object WeightOnboardingQuestions {

    /**
     * No subtitleRes is passed, so OnBoardingQuestion's default applies. Only howFast and
     * specialEvent pass a subtitle.
     */
    fun eatingPatternQuestion() = OnBoardingQuestion(
        answers = listOf(
            AnswerOption(R.string.on_boarding_weight_eating_pattern_no_snacks, "3 meals"),
            AnswerOption(R.string.on_boarding_weight_eating_pattern_some_snacks, "snacks"),
            AnswerOption(R.string.on_boarding_weight_eating_pattern_based_on_crave, "based on how I feel"),
            AnswerOption(R.string.on_boarding_weight_eating_pattern_following_system, "system"),
        ),
        exclusiveAnswers = null,
        step = OnboardingStep.EATING_PATTERN,
        titleRes = R.string.on_boarding_weight_eating_pattern_title,
    )

    /**
     * The emoji values are Unicode escape sequences, and some are made of several code units that
     * form one glyph, so replace a whole string rather than part of it. The last entry's label
     * "other" makes isOther return true for it.
     */
    fun maintainWeightQuestion() = OnBoardingQuestion(
        step = OnboardingStep.MAINTAIN_WEIGHT,
        answers = listOf(
            EmojiAnswer(answerRes = R.string.on_boarding_weight_maintain_stress, analyticsName = "stress", emoji = "\uD83D\uDE1F"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_maintain_no_time, analyticsName = "no time", emoji = "\uD83D\uDC69\u200D\uD83C\uDF73"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_maintain_disorders, analyticsName = "metabolic", emoji = "\uD83E\uDE7B"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_maintain_pregnancies, analyticsName = "pregnancies", emoji = "\uD83E\uDD30"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_maintain_breastfeeding, analyticsName = "breastfeeding", emoji = "\uD83E\uDD31"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_maintain_other, analyticsName = "other", emoji = "\uD83E\uDD14")
        ),
        exclusiveAnswers = emptyList(),
        titleRes = R.string.on_boarding_weight_maintain_title,
    )

    /**
     * One of the two factories that pass subtitleRes. The three options run from slow to fast, and
     * the label "fast" stands for the as_fast_as_possible resource.
     */
    fun howFastQuestion() = OnBoardingQuestion(
        step = OnboardingStep.HOW_FAST,
        answers = listOf(
            EmojiAnswer(answerRes = R.string.on_boarding_weight_how_fast_slow, analyticsName = "slow", emoji = "\uD83D\uDC22"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_how_fast_moderate, analyticsName = "moderate", emoji = "\uD83D\uDC07"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_how_fast_as_fast_as_possible, analyticsName = "fast", emoji = "\uD83D\uDC06")
        ),
        exclusiveAnswers = null,
        titleRes = R.string.on_boarding_weight_how_fast_title,
        subtitleRes = R.string.on_boarding_weight_how_fast_subtitle
    )

    /**
     * The labels are shorter than the resources they tag: two_years_ago is "1-2 years" and
     * more_than_three is "3 years". Anything that groups on these values must use the label text,
     * not the resource name.
     */
    fun idealWeightQuestion() = OnBoardingQuestion(
        answers = listOf(
            AnswerOption(R.string.on_boarding_weight_ideal_year_ago, "1 year"),
            AnswerOption(R.string.on_boarding_weight_ideal_two_years_ago, "1-2 years"),
            AnswerOption(R.string.on_boarding_weight_ideal_more_than_three, "3 years"),
            AnswerOption(R.string.on_boarding_weight_ideal_never, "never"),
            AnswerOption(R.string.on_boarding_weight_ideal_not_sure, "not sure"),
        ),
        exclusiveAnswers = null,
        step = OnboardingStep.IDEAL_WEIGHT,
        titleRes = R.string.on_boarding_weight_ideal_title,
    )

    /**
     * The last option has the label "other", but it is an AnswerOption, not an EmojiAnswer, so
     * isOther cannot be called on it.
     */
    fun interestedInQuestion() = OnBoardingQuestion(
        step = OnboardingStep.INTERESTED_IN,
        answers = listOf(
            AnswerOption(androidStringId = R.string.on_boarding_weight_interested_meal_plans, analyticsName = "meal plans"),
            AnswerOption(androidStringId = R.string.on_boarding_weight_interested_calorie_counting, analyticsName = "calorie counting"),
            AnswerOption(androidStringId = R.string.on_boarding_weight_interested_workout_plans, analyticsName = "workout plans"),
            AnswerOption(androidStringId = R.string.on_boarding_weight_interested_fasting, analyticsName = "fasting"),
            AnswerOption(androidStringId = R.string.on_boarding_weight_interested_other, analyticsName = "other"),
        ),
        exclusiveAnswers = emptyList(),
        titleRes = R.string.on_boarding_weight_interested_title,
    )

    /**
     * The four options are ordered by hours of sleep, and "less than 5", "5-6 hours", "7-8 hours"
     * and "more than 8" are their analytics labels, which stay separate from the resource names.
     */
    fun sleepAmountQuestion() = OnBoardingQuestion(
        answers = listOf(
            EmojiAnswer(answerRes = R.string.on_boarding_weight_how_much_sleep_less_than_five, analyticsName = "less than 5", emoji = "\uD83E\uDD89"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_how_much_sleep_five_six, analyticsName = "5-6 hours", emoji = "\uD83E\uDD8A"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_how_much_sleep_seven_eight, analyticsName = "7-8 hours", emoji = "\uD83D\uDC30"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_how_much_sleep_more_than_eight, analyticsName = "more than 8", emoji = "\uD83D\uDC3B"),
        ),
        exclusiveAnswers = null,
        step = OnboardingStep.SLEEP_AMOUNT,
        titleRes = R.string.on_boarding_weight_how_much_sleep_title,
    )


    /**
     * The pregnancy entry uses the same emoji escape as the pregnancies entry in
     * maintainWeightQuestion, and the vacation resource is labelled "beach". isOther matches the
     * closing "other" option.
     */
    fun specialEventQuestion() = OnBoardingQuestion(
        step = OnboardingStep.SPECIAL_EVENT,
        answers = listOf(
            EmojiAnswer(answerRes = R.string.on_boarding_weight_special_event_trip, analyticsName = "trip", emoji = "\u2708\uFE0F"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_special_event_wedding, analyticsName = "wedding", emoji = "\uD83D\uDC70\u200D\u2640\uFE0F"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_special_event_vacation, analyticsName = "beach", emoji = "\uD83C\uDFD6\uFE0F"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_special_event_gathering, analyticsName = "gathering", emoji = "\uD83C\uDF82"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_special_event_party, analyticsName = "party", emoji = "\uD83E\uDD73"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_special_event_pregnancy, analyticsName = "pregnancy", emoji = "\uD83E\uDD30"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_special_event_other, analyticsName = "other", emoji = "\uD83E\uDD14"),
        ),
        exclusiveAnswers = null,
        titleRes = R.string.on_boarding_weight_special_event_title,
        subtitleRes = R.string.on_boarding_weight_special_event_subtitle,
    )

    /**
     * Every option here is an EmojiAnswer and none is labelled "other", so isOther returns false
     * for all four.
     */
    fun typicalDayQuestion() = OnBoardingQuestion(
        answers = listOf(
            EmojiAnswer(answerRes = R.string.on_boarding_weight_typical_day_office, analyticsName = "office", emoji = "\uD83C\uDFE2"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_typical_day_walking, analyticsName = "walking", emoji = "\uD83D\uDC5F"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_typical_day_working_physically, analyticsName = "working physically", emoji = "\uD83D\uDC77\u200D\u2640\uFE0F"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_typical_day_mostly_home, analyticsName = "home", emoji = "\uD83C\uDFE0"),
        ),
        exclusiveAnswers = null,
        step = OnboardingStep.TYPICAL_DAY,
        titleRes = R.string.on_boarding_weight_typical_day_title,
    )

    /**
     * The second label, "6 glasses", tags the up_to_six_glasses resource, and "more than 6" tags
     * the next one, so the two labels split at six. Keep them in step if the ranges change.
     */
    fun waterIntakeQuestion() = OnBoardingQuestion(
        answers = listOf(
            EmojiAnswer(answerRes = R.string.on_boarding_weight_water_intake_two_glasses, analyticsName = "2 glasses", emoji = "\uD83D\uDCA7"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_water_intake_up_to_six_glasses, analyticsName = "6 glasses", emoji = "\uD83D\uDCA6"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_water_intake_more_than_six_glasses, analyticsName = "more than 6", emoji = "\uD83C\uDF0A"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_water_intake_only_coffee_or_tea, analyticsName = "coffee or tea", emoji = "\u2615\uFE0F"),
        ),
        exclusiveAnswers = null,
        step = OnboardingStep.WATER_INTAKE,
        titleRes = R.string.on_boarding_weight_water_intake_title,
    )

    /**
     * exclusiveAnswers is emptyList(), as in maintainWeight and interestedIn, rather than null.
     */
    fun wellnessGoalsQuestion() = OnBoardingQuestion(
        step = OnboardingStep.WELLNESS_GOALS,
        answers = listOf(
            EmojiAnswer(answerRes = R.string.on_boarding_weight_wellness_goals_self_esteem, analyticsName = "self-esteem", emoji = "\uD83D\uDC96"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_wellness_goals_muscle, analyticsName = "muscle", emoji = "\uD83D\uDCAA"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_wellness_goals_nutrition, analyticsName = "nutrition", emoji = "\uD83E\uDD59"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_wellness_goals_energy, analyticsName = "energy", emoji = "\uD83D\uDD0B"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_wellness_goals_pelvic, analyticsName = "pelvic muscles", emoji = "\uD83C\uDF38"),
            EmojiAnswer(answerRes = R.string.on_boarding_weight_wellness_goals_other, analyticsName = "other", emoji = "\uD83E\uDD14"),
        ),
        exclusiveAnswers = emptyList(),
        titleRes = R.string.on_boarding_weight_wellness_goals_title,
    )

    /**
     * Compares analyticsName with "other" exactly and case-sensitively, so "Other" or " other"
     * give false. Among the lists here, true comes only from the last entry of
     * maintainWeightQuestion, specialEventQuestion and wellnessGoalsQuestion. Renaming that label
     * in any of them changes the result.
     */
    fun EmojiAnswer.isOther(): Boolean = analyticsName == "other"
}
