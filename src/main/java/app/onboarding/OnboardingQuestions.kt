/*
 * Builds the onboarding survey questions as plain values. Each function returns a new
 * OnboardingQuestion that pairs a step, a title and an optional subtitle string resource, and an
 * ordered list of ResourceAnswer entries. Each entry joins a display string resource to a fixed
 * analytics name. Several questions also pass a multipleChoiceAnswers list whose entries repeat
 * answers from the main list with the same resource and name. No state is shared between calls,
 * and only foodQuestion takes input: a flag that picks its last answer. toOptions turns chosen
 * answers into Medication values by analytics name, so those literals link display to data.
 */
package app.onboarding

import app.onboarding5.OnboardingStep
import onboarding7.Medication
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer
import question.OnboardingQuestion

/**
 * Stateless holder: every call allocates fresh lists, so a returned question is independent of
 * later calls.
 */
object OnboardingQuestions {
    /**
     * Three answers in fixed order, built with named arguments. No multipleChoiceAnswers is given,
     * so the OnboardingQuestion default applies.
     */
    fun nutritionQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            step = OnboardingStep.NUTRITION_QUESTION,
            title = R.string.on_boarding_nutrition_title,
            subTitle = R.string.on_boarding_nutrition_subtitle,
            answers = listOf(
                ResourceAnswer(
                    answerRes = R.string.on_boarding_nutrition_healthy,
                    analyticsName = "Healthy Nutrition"
                ),
                ResourceAnswer(
                    answerRes = R.string.on_boarding_nutrition_not_perfect,
                    analyticsName = "Non-Ideal Nutrition"
                ),
                ResourceAnswer(
                    answerRes = R.string.on_boarding_nutrition_want_to_know_more,
                    analyticsName = "Don't know"
                )
            )
        )
    }

    /**
     * Eight answers: seven fixed foods, then a last one whose text and analytics name depend on
     * isNeutralLastAnswerExp. Here multipleChoiceAnswers is passed explicitly as an empty list.
     */
    fun foodQuestion(isNeutralLastAnswerExp: Boolean): OnboardingQuestion {
        val lastAnswerTextResId: Int = if (isNeutralLastAnswerExp) {
            R.string.on_boarding_food_hard_to_resist_control_diet
        } else {
            R.string.on_boarding_food_hard_to_resist_control_myself
        }
        // The literal is used exactly as written, including its escape sequence. Changing either
        // branch changes only the analyticsName, not the displayed resource chosen above.
        val lastAnswerAnalyticsName = if (isNeutralLastAnswerExp) {
            "I can easily control my diet"
        } else {
            "I'm a witch and I'm in complete control of myself \uD83D\uDE08"
        }
        // The last answer uses named arguments while the others are positional. In the positional
        // calls the first argument is the string resource and the second is the analytics name,
        // matching the named calls in nutritionQuestion.
        return OnboardingQuestion(
            step = OnboardingStep.FOOD_QUESTION,
            title = R.string.on_boarding_food_hard_to_resist_title,
            answers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_food_hard_to_resist_chocolate,
                    "Chocolate"
                ),
                ResourceAnswer(
                    R.string.on_boarding_food_hard_to_resist_chips,
                    "Chips"
                ),
                ResourceAnswer(
                    R.string.on_boarding_food_hard_to_resist_sodas,
                    "Sweet sodas"
                ),
                ResourceAnswer(
                    R.string.on_boarding_food_hard_to_resist_ice_cream,
                    "Ice cream"
                ),
                ResourceAnswer(
                    R.string.on_boarding_food_hard_to_resist_pastry,
                    "Pastry"
                ),
                ResourceAnswer(
                    R.string.on_boarding_food_hard_to_resist_burgers,
                    "Burgers"
                ),
                ResourceAnswer(
                    R.string.on_boarding_food_hard_to_resist_other,
                    "Other not-so-healthy goodies"
                ),
                ResourceAnswer(
                    answerRes = lastAnswerTextResId,
                    analyticsName = lastAnswerAnalyticsName
                )
            ),
            multipleChoiceAnswers = emptyList()
        )
    }

    /**
     * The analytics names here are not derived from the resource names; for example,
     * on_boarding_physical_want_to_be_active maps to "Sedentary". Each resource and name therefore
     * has to be edited as a pair.
     */
    fun physicalActivityQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            step = OnboardingStep.PHYSICAL_ACTIVITY_QUESTION,
            title = R.string.on_boarding_physical_title,
            subTitle = R.string.on_boarding_physical_subtitle,
            answers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_physical_healthy,
                    "Mobile"
                ),
                ResourceAnswer(
                    R.string.on_boarding_physical_want_to_be_active,
                    "Sedentary"
                ),
                ResourceAnswer(
                    R.string.on_boarding_physical_do_not_know,
                    "Hard to Answer"
                )
            )
        )
    }

    /**
     * Shares step MEDICINE_QUESTION and the title with sedativesQuestion, and differs only in its
     * first two answers (vitamins and supplements). "No Medications" is the last answer and also
     * the sole multipleChoiceAnswers entry, built again with the same resource and name.
     */
    fun vitaminsQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            step = OnboardingStep.MEDICINE_QUESTION,
            title = R.string.on_boarding_medicine_taking,
            answers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_medicine_vitamins,
                    "Vitamins"
                ),
                ResourceAnswer(
                    R.string.on_boarding_medicine_supplements,
                    "Dietary Supplement"
                ),
                ResourceAnswer(
                    R.string.on_boarding_medicine_antibiotics,
                    "Antibiotics"
                ),
                ResourceAnswer(
                    R.string.on_boarding_medicine_other,
                    "Other Medications"
                ),
                ResourceAnswer(
                    R.string.on_boarding_medicine_none,
                    "No Medications"
                ),
            ),
            multipleChoiceAnswers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_medicine_none,
                    "No Medications"
                ),
            )
        )
    }

    /**
     * Same step and title as vitaminsQuestion, with sedatives and antihistamines as the first two
     * answers. The remaining three answers and the single multipleChoiceAnswers entry match
     * vitaminsQuestion, but they are written out separately in each function rather than shared.
     */
    fun sedativesQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            step = OnboardingStep.MEDICINE_QUESTION,
            title = R.string.on_boarding_medicine_taking,
            answers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_medicine_sedatives,
                    "Sedatives"
                ),
                ResourceAnswer(
                    R.string.on_boarding_medicine_antihistamines,
                    "Antihistamines"
                ),
                ResourceAnswer(
                    R.string.on_boarding_medicine_antibiotics,
                    "Antibiotics"
                ),
                ResourceAnswer(
                    R.string.on_boarding_medicine_other,
                    "Other Medications"
                ),
                ResourceAnswer(
                    R.string.on_boarding_medicine_none,
                    "No Medications"
                ),
            ),
            multipleChoiceAnswers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_medicine_none,
                    "No Medications"
                )
            )
        )
    }

    /**
     * Eight answers, starting with "Fine" and ending with "Other". Only "Fine" is repeated in
     * multipleChoiceAnswers, with the same resource and analytics name as the first answer.
     */
    fun mentalHealthQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            step = OnboardingStep.MENTAL_HEALTH_QUESTION,
            title = R.string.on_boarding_mental_health,
            answers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_mental_health_fine,
                    "Fine"
                ),
                ResourceAnswer(
                    R.string.on_boarding_mental_health_stress,
                    "Stress"
                ),
                ResourceAnswer(
                    R.string.on_boarding_mental_health_mood_swings,
                    "Mood Fluctuations"
                ),
                ResourceAnswer(
                    R.string.on_boarding_mental_health_anxiety,
                    "Anxiety"
                ),
                ResourceAnswer(
                    R.string.on_boarding_mental_health_depressed,
                    "Sadness"
                ),
                ResourceAnswer(
                    R.string.on_boarding_mental_health_low_energy,
                    "Low Energy"
                ),
                ResourceAnswer(
                    R.string.on_boarding_mental_health_self_esteem,
                    "Poor Self-image"
                ),
                ResourceAnswer(
                    R.string.on_boarding_mental_health_other,
                    "Other"
                )
            ),
            multipleChoiceAnswers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_mental_health_fine,
                    "Fine"
                )
            )
        )
    }

    /**
     * Eight answers, with multipleChoiceAnswers repeating the first two, "Satisfied" and "No Sex
     * Life". Several analytics names differ from their resource names, such as painful to
     * "Feelings" and body_image to "Relaxedness", so the pairs cannot be rebuilt from the resource
     * names.
     */
    fun sexLifeQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            step = OnboardingStep.SEX_LIFE_QUESTION,
            title = R.string.on_boarding_sex_life,
            answers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_sex_life_satisfied,
                    "Satisfied"
                ),
                ResourceAnswer(
                    R.string.on_boarding_sex_life_not_active,
                    "No Sex Life"
                ),
                ResourceAnswer(
                    R.string.on_boarding_sex_life_painful,
                    "Feelings"
                ),
                ResourceAnswer(
                    R.string.on_boarding_sex_life_orgasm,
                    "Orgasm"
                ),
                ResourceAnswer(
                    R.string.on_boarding_sex_life_low_libido,
                    "Libido"
                ),
                ResourceAnswer(
                    R.string.on_boarding_sex_life_communication,
                    "Communication"
                ),
                ResourceAnswer(
                    R.string.on_boarding_sex_life_body_image,
                    "Relaxedness"
                ),
                ResourceAnswer(
                    R.string.on_boarding_sex_life_other,
                    "Other"
                )
            ),
            multipleChoiceAnswers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_sex_life_satisfied,
                    "Satisfied"
                ),
                ResourceAnswer(
                    R.string.on_boarding_sex_life_not_active,
                    "No Sex Life"
                )
            )
        )
    }

    /**
     * Six answers with "Dont have" last; that same answer, spelled without an apostrophe, is the
     * only multipleChoiceAnswers entry. Any comparison against its analytics name needs that exact
     * spelling.
     */
    fun disordersQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            step = OnboardingStep.DISORDERS_QUESTION,
            title = R.string.on_boarding_disorders_title,
            answers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_disorders_pmos,
                    "PCOS"
                ),
                ResourceAnswer(
                    R.string.on_boarding_disorders_endometriosis,
                    "Endometriosis"
                ),
                ResourceAnswer(
                    R.string.on_boarding_disorders_thyroid,
                    "Thyroid"
                ),
                ResourceAnswer(
                    R.string.on_boarding_disorders_fibroids,
                    "Fibroids"
                ),
                ResourceAnswer(
                    R.string.on_boarding_disorders_other,
                    "Other"
                ),
                ResourceAnswer(
                    R.string.on_boarding_disorders_dont_have,
                    "Dont have"
                )
            ),
            multipleChoiceAnswers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_disorders_dont_have,
                    "Dont have"
                )
            )
        )
    }

    /**
     * Six answers; the last two, "Never" and "Don't Remember", are repeated in
     * multipleChoiceAnswers with identical resources and names.
     */
    fun breastQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            step = OnboardingStep.BREAST_QUESTION,
            title = R.string.on_boarding_breast_title,
            subTitle = R.string.on_boarding_breast_subtitle,
            answers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_breast_self,
                    "Self Examination"
                ),
                ResourceAnswer(
                    R.string.on_boarding_breast_doctor,
                    "Palpation"
                ),
                ResourceAnswer(
                    R.string.on_boarding_breast_ultrasound,
                    "Ultrasound"
                ),
                ResourceAnswer(
                    R.string.on_boarding_breast_mammography,
                    "Mammography"
                ),
                ResourceAnswer(
                    R.string.on_boarding_breast_had_not,
                    "Never"
                ),
                ResourceAnswer(
                    R.string.on_boarding_breast_dont_remember,
                    "Don't Remember"
                )
            ),
            multipleChoiceAnswers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_breast_had_not,
                    "Never"
                ),
                ResourceAnswer(
                    R.string.on_boarding_breast_dont_remember,
                    "Don't Remember"
                )
            )
        )
    }

    /**
     * Three answers with no subtitle and no multipleChoiceAnswers argument, so both fall back to
     * the OnboardingQuestion defaults.
     */
    fun prenatalMedicineQuestion(): OnboardingQuestion {
        return OnboardingQuestion(
            step = OnboardingStep.PRENATAL_MEDICINE_QUESTION,
            title = R.string.on_boarding_prenatal_title,
            answers = listOf(
                ResourceAnswer(
                    R.string.on_boarding_prenatal_multivitamins,
                    "Yes, pregnancy multivitamin"
                ),
                ResourceAnswer(
                    R.string.on_boarding_prenatal_folate,
                    "I take only folic acid or folate"
                ),
                ResourceAnswer(
                    R.string.on_boarding_prenatal_supplements,
                    "I don’t take any dietary supplements or vitamins"
                )
            )
        )
    }

    /**
     * Member extension, usable only with OnboardingQuestions in scope. It maps each answer
     * one-to-one and keeps list order and size, so an empty list gives an empty list and
     * duplicates stay duplicated.
     */
    fun List<ResourceAnswer>.toOptions(): List<Medication> = map {
        // Only analyticsName reaches Medication.fromAnalyticsName, so the answer's string resource
        // plays no part. Editing an analytics literal above changes what this maps to.
        Medication.fromAnalyticsName(it.analyticsName)
    }
}
