/*
 * Builds onboarding questions about abdominal pain, sources asked about the cycle, smart watches,
 * sex knowledge, cycle symptoms, discharge and relevant predictions, each as a new
 * OnBoardingQuestion per call. Every factory passes its AnswerOption list first, then null, an
 * empty list or a one-option list, then its OnboardingStep and a string resource, with null in the
 * last two positions. Three factories repeat one option of the first list in the second list, and
 * that copy must stay in step with the original. Literals such as "Yes", "Other", "Google" and
 * "Difficult to answer" recur across questions, so a literal alone does not identify its question.
 */
package app.onboarding.questions

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption
import app.onboarding.OnboardingStep
import app.onboarding.question.OnBoardingQuestion

object SymptomQuestions {

    /**
     * Five options ordered from most to least frequent, ending with "Difficult to answer". The
     * second argument is null, unlike the empty list that abdominalPainReasonQuestion passes.
     */
    fun abdominalPainFrequencyQuestion() = OnBoardingQuestion(
        listOf(
            AnswerOption(
                R.string.on_boarding_abdominal_pain_frequency_few_times,
                "A few times a month"
            ),
            AnswerOption(
                R.string.on_boarding_abdominal_pain_frequency_monthly,
                "Monthly"
            ),
            AnswerOption(
                R.string.on_boarding_abdominal_pain_frequency_few_months,
                "Once every couple of months"
            ),
            AnswerOption(
                R.string.on_boarding_abdominal_pain_frequency_rarely,
                "I rarely have abdominal pain"
            ),
            AnswerOption(
                R.string.on_boarding_abdominal_pain_frequency_difficult,
                "Difficult to answer"
            )
        ),
        null,
        OnboardingStep.ABDOMINAL_PAIN_FREQUENCY_QUESTION,
        R.string.on_boarding_abdominal_pain_frequency_title,
        null,
        null
    )

    /**
     * Passes listOf() rather than null as the second argument; these are distinct values to
     * OnBoardingQuestion, so the two must not be swapped casually. "Difficult to answer" repeats
     * the literal used in the frequency question, so code matching on that literal alone cannot
     * tell the two answers apart.
     */
    fun abdominalPainReasonQuestion() = OnBoardingQuestion(
        listOf(
            AnswerOption(
                R.string.on_boarding_abdominal_pain_reason_digestive,
                "Digestive disorders"
            ),
            AnswerOption(
                R.string.on_boarding_abdominal_pain_reason_inflammatory,
                "Inflammatory diseases"
            ),
            AnswerOption(
                R.string.on_boarding_abdominal_pain_reason_stress,
                "Stress and psychosomatics"
            ),
            AnswerOption(
                R.string.on_boarding_abdominal_pain_reason_gynecological,
                "Gynecological causes"
            ),
            AnswerOption(
                R.string.on_boarding_abdominal_pain_reason_urinary,
                "Urinary problems"
            ),
            AnswerOption(
                R.string.on_boarding_abdominal_pain_reason_difficult,
                "Difficult to answer"
            )
        ),
        listOf(),
        OnboardingStep.ABDOMINAL_PAIN_REASON_QUESTION,
        R.string.on_boarding_abdominal_pain_reason_title,
        null,
        null
    )

    /**
     * Also passes an empty second list. "Google" and "Other" reuse literals that
     * brandWatchQuestion pairs with different resources, which matters wherever answers are
     * grouped or compared by literal.
     */
    fun questionAboutCycleQuestion() = OnBoardingQuestion(
        listOf(
            AnswerOption(
                R.string.on_boarding_question_about_cycle_family,
                "Family"
            ),
            AnswerOption(
                R.string.on_boarding_question_about_cycle_friends,
                "Friends"
            ),
            AnswerOption(
                R.string.on_boarding_question_about_cycle_google,
                "Google"
            ),
            AnswerOption(
                R.string.on_boarding_question_about_cycle_gpt,
                "GPT"
            ),
            AnswerOption(
                R.string.on_boarding_question_about_cycle_other,
                "Other"
            )
        ),
        listOf(),
        OnboardingStep.QUESTION_ABOUT_CYCLE,
        R.string.on_boarding_question_about_cycle_title,
        null,
        null
    )


    /**
     * Eight options in a fixed order with "Other" last, and null as the second argument. The
     * resource on_boarding_question_brand_watch_google and the literal "Google" are separate from
     * the pair used in questionAboutCycleQuestion, even though the literals are equal.
     */
    fun brandWatchQuestion() = OnBoardingQuestion(
        listOf(
            AnswerOption(
                R.string.on_boarding_question_brand_watch_apple,
                "Apple"
            ),
            AnswerOption(
                R.string.on_boarding_question_brand_watch_samsung,
                "Samsung"
            ),
            AnswerOption(
                R.string.on_boarding_question_brand_watch_fitbit,
                "Fitbit"
            ),
            AnswerOption(
                R.string.on_boarding_question_brand_watch_google,
                "Google"
            ),
            AnswerOption(
                R.string.on_boarding_question_brand_watch_lg,
                "LG"
            ),
            AnswerOption(
                R.string.on_boarding_question_brand_watch_garmin,
                "Garmin"
            ),
            AnswerOption(
                R.string.on_boarding_question_brand_watch_amazfit,
                "Amazfit"
            ),
            AnswerOption(
                R.string.on_boarding_question_brand_watch_other,
                "Other"
            )
        ),
        null,
        OnboardingStep.BRAND_WATCH,
        R.string.on_boarding_question_brand_watch_title,
        null,
        null
    )


    fun sexKnowQuestion() = OnBoardingQuestion(
        listOf(
            AnswerOption(
                R.string.on_boarding_sex_know_yes,
                "Yes"
            ),
            AnswerOption(
                R.string.on_boarding_sex_know_no,
                "No"
            ),
            AnswerOption(
                R.string.on_boarding_sex_know_do_not_know,
                "I don't know"
            )
        ),
        null,
        OnboardingStep.SEX_DO_YOU_KNOW_QUESTION,
        R.string.on_boarding_sex_know_title,
        null,
        null
    )

    /**
     * Nine options. The second list holds a separate "Prefer not to say" option built from the
     * same resource and literal as the last entry of the first list, so both places must be edited
     * together.
     */
    fun cycleRelatedSymptomsQuestion() = OnBoardingQuestion(
        listOf(
            AnswerOption(
                R.string.on_boarding_cycle_related_symptoms_cramps,
                "Cramps"
            ),
            AnswerOption(
                R.string.on_boarding_cycle_related_symptoms_acne,
                "Acne"
            ),
            AnswerOption(
                R.string.on_boarding_cycle_related_symptoms_bloating,
                "Bloating"
            ),
            AnswerOption(
                R.string.on_boarding_cycle_related_symptoms_mood_swings,
                "Mood swings"
            ),
            AnswerOption(
                R.string.on_boarding_cycle_related_symptoms_headache,
                "Headaches"
            ),
            AnswerOption(
                R.string.on_boarding_cycle_related_symptoms_fatigue,
                "Fatigue"
            ),
            AnswerOption(
                R.string.on_boarding_cycle_related_symptoms_breast_sensitivity,
                "Breast sensitivity"
            ),
            AnswerOption(
                R.string.on_boarding_cycle_related_symptoms_backache,
                "Backache"
            ),
            AnswerOption(
                R.string.on_boarding_cycle_related_symptoms_not_say,
                "Prefer not to say"
            )
        ),
        listOf(
            AnswerOption(
                R.string.on_boarding_cycle_related_symptoms_not_say,
                "Prefer not to say"
            )
        ),
        OnboardingStep.CYCLE_RELATED_SYMPTOMS,
        R.string.on_boarding_cycle_related_symptoms_title,
        null,
        null
    )

    /**
     * The undecided option's literal is exactly "Im not sure", with no apostrophe, and any code
     * comparing literals must use that spelling.
     */
    fun dischargeAmountQuestion() = OnBoardingQuestion(
        listOf(
            AnswerOption(
                R.string.on_boarding_discharge_amount_yes,
                "Yes"
            ),
            AnswerOption(
                R.string.on_boarding_discharge_amount_no,
                "No"
            ),
            AnswerOption(
                R.string.on_boarding_discharge_amount_not_sure,
                "Im not sure"
            )
        ),
        null,
        OnboardingStep.DISCHARGE_AMOUNT_QUESTION,
        R.string.on_boarding_discharge_amount_title,
        null,
        null
    )


    /**
     * Eight options with "All predictions" first. The second list repeats that first option, not
     * the last one as in the other one-option second lists, and rebuilds it from the same resource
     * and literal.
     */
    fun predictionQuestion() = OnBoardingQuestion(
        listOf(
            AnswerOption(
                R.string.on_boarding_prediction_relevant_all,
                "All predictions"
            ),
            AnswerOption(
                R.string.on_boarding_prediction_relevant_most_fertile_days,
                "Most fertile days"
            ),
            AnswerOption(
                R.string.on_boarding_prediction_relevant_less_fertile_days,
                "Less fertile days"
            ),
            AnswerOption(
                R.string.on_boarding_prediction_relevant_pregnancy_test_timing,
                "Pregnancy timing"
            ),
            AnswerOption(
                R.string.on_boarding_prediction_relevant_menstrual_cycle,
                "Cycle tracking"
            ),
            AnswerOption(
                R.string.on_boarding_prediction_relevant_next_period,
                "Period prediction"
            ),
            AnswerOption(
                R.string.on_boarding_prediction_relevant_well_being,
                "Wellbeing"
            ),
            AnswerOption(
                R.string.on_boarding_prediction_relevant_symptoms,
                "Symptoms"
            )
        ),
        listOf(
            AnswerOption(
                R.string.on_boarding_prediction_relevant_all,
                "All predictions"
            )
        ),
        OnboardingStep.PREDICTION_QUESTION,
        R.string.on_boarding_prediction_relevant_title,
        null,
        null
    )

    /**
     * Only two options, "Yes" and "No", with no undecided choice like the other yes/no questions
     * here have; the second argument is null.
     */
    fun smartWatchQuestion() = OnBoardingQuestion(
        listOf(
            AnswerOption(
                R.string.on_boarding_question_smart_watch_yes,
                "Yes"
            ),
            AnswerOption(
                R.string.on_boarding_question_smart_watch_no,
                "No"
            )
        ),
        null,
        OnboardingStep.SMART_WATCH,
        R.string.on_boarding_question_smart_watch_title,
        null,
        null
    )
}
