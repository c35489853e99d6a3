/*
 * Builds the symptom, interest and acquisition questions for onboarding, and every factory returns
 * a newly constructed OnboardingQuestion from a fixed list of string-resource answers paired with
 * plain-text values. The factories fall into three shapes by their multipleChoiceAnswers argument:
 * null, an empty list, or a one-element list that repeats one of the answers. Only
 * predictionRelevantQuestion takes input, a flag that swaps the text of two answers. No state is
 * shared between calls, so the factories can be called in any order.
 */
package app.onboarding

import app.onboarding5.OnboardingStep
import question.OnboardingQuestion
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer

object SymptomQuestions {

    /**
     * Four answers run from most to least frequent pain, followed by "Difficult to answer".
     * multipleChoiceAnswers is null here, as in the discharge amount, meditation and nutritionist
     * factories.
     */
    fun abdominalPainFrequencyQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            answers = listOf(
                ResourceAnswer(R.string.on_boarding_abdominal_pain_frequency_few_times, "A few times a month"),
                ResourceAnswer(R.string.on_boarding_abdominal_pain_frequency_monthly, "Monthly"),
                ResourceAnswer(R.string.on_boarding_abdominal_pain_frequency_few_months, "Once every couple of months"),
                ResourceAnswer(R.string.on_boarding_abdominal_pain_frequency_rarely, "I rarely have abdominal pain"),
                ResourceAnswer(R.string.on_boarding_abdominal_pain_frequency_difficult, "Difficult to answer")
            ),
            multipleChoiceAnswers = null,
            step = OnboardingStep.ABDOMINAL_PAIN_FREQUENCY_QUESTION,
            title = R.string.on_boarding_abdominal_pain_frequency_title,
            subTitle = null,
            skipStep = null
        )
    }

    /**
     * Passes an empty list rather than null for multipleChoiceAnswers, as cycleQuestion and
     * focusAreasQuestion also do. The two values are distinct arguments, so code reading the field
     * can tell these questions apart from the null ones.
     */
    fun abdominalPainReasonQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            answers = listOf(
                ResourceAnswer(R.string.on_boarding_abdominal_pain_reason_digestive, "Digestive disorders"),
                ResourceAnswer(R.string.on_boarding_abdominal_pain_reason_inflammatory, "Inflammatory diseases"),
                ResourceAnswer(R.string.on_boarding_abdominal_pain_reason_stress, "Stress and psychosomatics"),
                ResourceAnswer(R.string.on_boarding_abdominal_pain_reason_gynecological, "Gynecological causes"),
                ResourceAnswer(R.string.on_boarding_abdominal_pain_reason_urinary, "Urinary problems"),
                ResourceAnswer(R.string.on_boarding_abdominal_pain_reason_difficult, "Difficult to answer")
            ),
            multipleChoiceAnswers = emptyList(),
            step = OnboardingStep.ABDOMINAL_PAIN_REASON_QUESTION,
            title = R.string.on_boarding_abdominal_pain_reason_title,
            subTitle = null,
            skipStep = null
        )
    }

    /**
     * Lists five sources with "Other" last, and like the pain-reason question it passes an empty
     * multiple-choice list.
     */
    fun cycleQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            answers = listOf(
                ResourceAnswer(R.string.on_boarding_question_about_cycle_family, "Family"),
                ResourceAnswer(R.string.on_boarding_question_about_cycle_friends, "Friends"),
                ResourceAnswer(R.string.on_boarding_question_about_cycle_google, "Google"),
                ResourceAnswer(R.string.on_boarding_question_about_cycle_gpt, "GPT"),
                ResourceAnswer(R.string.on_boarding_question_about_cycle_other, "Other"),
            ),
            multipleChoiceAnswers = emptyList(),
            step = OnboardingStep.QUESTION_ABOUT_CYCLE,
            title = R.string.on_boarding_question_about_cycle_title,
            subTitle = null,
            skipStep = null
        )
    }

    /**
     * Three answers end with a "not sure" option. The answer resources are specific to this
     * question, unlike meditation and nutritionist, which share generic yes/no resources.
     */
    fun dischargeAmountQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            answers = listOf(
                ResourceAnswer(R.string.on_boarding_discharge_amount_yes, "Yes"),
                ResourceAnswer(R.string.on_boarding_discharge_amount_no, "No"),
                ResourceAnswer(R.string.on_boarding_discharge_amount_not_sure, "Im not sure"),
            ),
            multipleChoiceAnswers = null,
            step = OnboardingStep.DISCHARGE_AMOUNT_QUESTION,
            title = R.string.on_boarding_discharge_amount_title,
            subTitle = null,
            skipStep = null
        )
    }

    /**
     * Has eleven areas, the same count as the prediction question, and is the only factory in this
     * file that sets a subtitle.
     */
    fun focusAreasQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            answers = listOf(
                ResourceAnswer(R.string.on_boarding_question_focus_areas_body, "Body"),
                ResourceAnswer(R.string.on_boarding_question_focus_areas_mind, "Mind"),
                ResourceAnswer(R.string.on_boarding_question_focus_areas_nutrition, "Nutrition"),
                ResourceAnswer(R.string.on_boarding_question_focus_areas_energy, "Energy"),
                ResourceAnswer(R.string.on_boarding_question_focus_areas_sleep, "Sleep"),
                ResourceAnswer(R.string.on_boarding_question_focus_areas_productivity, "Productivity"),
                ResourceAnswer(R.string.on_boarding_question_focus_areas_relationships, "Relationships"),
                ResourceAnswer(R.string.on_boarding_question_focus_areas_communication, "Communication"),
                ResourceAnswer(R.string.on_boarding_question_focus_areas_symptoms, "Symptoms"),
                ResourceAnswer(R.string.on_boarding_question_focus_areas_skin, "Skin"),
                ResourceAnswer(R.string.on_boarding_question_focus_areas_fitness, "Fitness"),
            ),
            multipleChoiceAnswers = emptyList(),
            step = OnboardingStep.FOCUS_AREAS_QUESTION,
            title = R.string.on_boarding_question_focus_areas_title,
            subTitle = R.string.on_boarding_question_focus_areas_subtitle,
            skipStep = null
        )
    }

    fun howDidYouFindUsQuestion(): OnboardingQuestion {
        // Held in a local so the same instance goes into both lists. It is the last answer and the
        // sole entry of multipleChoiceAnswers, so a reference check and an equality check between
        // the two lists both match it.
        val answerDontRemember = ResourceAnswer(R.string.on_boarding_question_how_did_you_find_us_dont_remember, "I dont even remember")
        return OnboardingQuestion(
            answers = listOf(
                ResourceAnswer(R.string.on_boarding_question_how_did_you_find_us_doctor, "My doctor told me"),
                ResourceAnswer(R.string.on_boarding_question_how_did_you_find_us_friend, "A friend swore by it"),
                ResourceAnswer(R.string.on_boarding_question_how_did_you_find_us_social_media, "Social media"),
                ResourceAnswer(R.string.on_boarding_question_how_did_you_find_us_googling, "Just googling around"),
                answerDontRemember
            ),
            multipleChoiceAnswers = listOf(answerDontRemember),
            step = OnboardingStep.HOW_DID_YOU_FIND_US_QUESTION,
            title = R.string.on_boarding_question_how_did_you_find_us_title,
            subTitle = null,
            skipStep = null
        )
    }

    /**
     * Reuses the generic on_boarding_loading yes/no resources; this factory and
     * workWithNutritionistQuestion differ only in step and title.
     */
    fun meditationQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            answers = listOf(
                ResourceAnswer(R.string.on_boarding_loading_yes, "Yes"),
                ResourceAnswer(R.string.on_boarding_loading_no, "No")
            ),
            multipleChoiceAnswers = null,
            step = OnboardingStep.MEDITATION_QUESTION,
            title = R.string.on_boarding_question_meditation_title,
            subTitle = null,
            skipStep = null
        )
    }

    /**
     * The flag affects only the text of the second and third answers, and every other answer is
     * fixed. The multiple-choice list holds a fresh ResourceAnswer with the same resource and text
     * as "All predictions", a separate instance from the first answer, unlike
     * howDidYouFindUsQuestion, which shares one instance.
     */
    fun predictionRelevantQuestion(
        isOnboardingFlowOptimizationExp: Boolean
    ): OnboardingQuestion {
        // The flag picks the text resource for the second answer: true gives
        // best_days_for_conception, and false gives most_fertile_days.
        val textResId = if (isOnboardingFlowOptimizationExp)
            R.string.on_boarding_prediction_relevant_best_days_for_conception
        else
            R.string.on_boarding_prediction_relevant_most_fertile_days

        // The same flag picks the third answer's text: true gives worst_days_for_conception, and
        // false gives less_fertile_days, so both answers always switch together.
        val textResId2 = if (isOnboardingFlowOptimizationExp)
            R.string.on_boarding_prediction_relevant_worst_days_for_conception
        else
            R.string.on_boarding_prediction_relevant_less_fertile_days

        // The plain-text values "Most fertile days" and "Less fertile days" stay fixed whichever
        // resource the flag chose. With the flag set, the shown text reads best days for
        // conception while the paired value still says most fertile days.
        return OnboardingQuestion(
            answers = listOf(
                ResourceAnswer(R.string.on_boarding_prediction_relevant_all, "All predictions"),
                ResourceAnswer(textResId, "Most fertile days"),
                ResourceAnswer(textResId2, "Less fertile days"),
                ResourceAnswer(R.string.on_boarding_prediction_relevant_pregnancy_test_timing, "Pregnancy timing"),
                ResourceAnswer(R.string.on_boarding_prediction_relevant_nutrition, "Nutrition by cycle"),
                ResourceAnswer(R.string.on_boarding_prediction_relevant_best_days_for_plans, "Best days for plans"),
                ResourceAnswer(R.string.on_boarding_prediction_relevant_activity_level, "Activity level"),
                ResourceAnswer(R.string.on_boarding_prediction_relevant_menstrual_cycle, "Cycle tracking"),
                ResourceAnswer(R.string.on_boarding_prediction_relevant_next_period, "Period prediction"),
                ResourceAnswer(R.string.on_boarding_prediction_relevant_well_being, "Wellbeing"),
                ResourceAnswer(R.string.on_boarding_prediction_relevant_symptoms, "Symptoms")
            ),
            multipleChoiceAnswers = listOf(ResourceAnswer(R.string.on_boarding_prediction_relevant_all, "All predictions")),
            step = OnboardingStep.PREDICTION_QUESTION,
            title = R.string.on_boarding_prediction_relevant_title,
            subTitle = null,
            skipStep = null
        )
    }

    /**
     * Uses the same yes/no resources and null multiple-choice list as meditationQuestion, so only
     * the step and title set it apart.
     */
    fun workWithNutritionistQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            answers = listOf(
                ResourceAnswer(R.string.on_boarding_loading_yes, "Yes"),
                ResourceAnswer(R.string.on_boarding_loading_no, "No")
            ),
            multipleChoiceAnswers = null,
            step = OnboardingStep.WORK_WITH_NUTRITIONIST_QUESTION,
            title = R.string.on_boarding_question_work_with_nutritionist_title,
            subTitle = null,
            skipStep = null
        )
    }


}
