/*
 * Supplies the onboarding questions one getter at a time, each building an option list and
 * wrapping it in an OnBoardingQuestion. Each AnswerOption pairs a displayed string resource with a
 * fixed analytics text, and the text often differs from the resource name. A getter also passes a
 * list of exclusive options copied from its own entries, or null or an empty list. It also passes
 * an OnboardingStep, a title resource and an optional subtitle resource. No state is shared
 * between getters, so every call builds fresh lists.
 */
package app.onboarding.questions

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption
import app.onboarding.OnboardingStep
import app.onboarding.question.OnBoardingQuestion

object OnBoardingQuestionProvider {
    /**
     * Four answers and no exclusive list (null), with a subtitle resource in the fifth slot.
     */
    fun getAdhdQuestion(): OnBoardingQuestion {
        val options = listOf(
            AnswerOption(R.string.on_boarding_adhd_yes, "Yes"),
            AnswerOption(R.string.on_boarding_adhd_no, "No"),
            AnswerOption(R.string.on_boarding_adhd_i_think_so, "Havent been diagnosed"),
            AnswerOption(R.string.on_boarding_adhd_i_dont_know, "Dont know")
        )
        // In every getter here the sixth argument is null and the fifth is either null or the
        // question's _subtitle resource.
        return OnBoardingQuestion(
            options, null, OnboardingStep.ADHD,
            R.string.on_boarding_adhd_title, R.string.on_boarding_adhd_subtitle, null
        )
    }

    fun getBreastQuestion(): OnBoardingQuestion {
        // Answer text is kept apart from the shown resource: "Palpation" pairs with breast_doctor.
        // Code such as DradarioQuestionProvider.toBooleanAnswer compares this text exactly,
        // so change it only together with its readers.
        val options = listOf(
            AnswerOption(R.string.on_boarding_breast_self, "Self Examination"),
            AnswerOption(R.string.on_boarding_breast_doctor, "Palpation"),
            AnswerOption(R.string.on_boarding_breast_ultrasound, "Ultrasound"),
            AnswerOption(R.string.on_boarding_breast_mammography, "Mammography"),
            AnswerOption(R.string.on_boarding_breast_had_not, "Never"),
            AnswerOption(R.string.on_boarding_breast_dont_remember, "Don't Remember")
        )
        // Two exclusive entries, both repeating the last two options with identical resource and
        // text.
        val exclusiveOptions = listOf(
            AnswerOption(R.string.on_boarding_breast_had_not, "Never"),
            AnswerOption(R.string.on_boarding_breast_dont_remember, "Don't Remember")
        )
        return OnBoardingQuestion(
            options, exclusiveOptions, OnboardingStep.BREAST_QUESTION,
            R.string.on_boarding_breast_title, R.string.on_boarding_breast_subtitle, null
        )
    }

    /**
     * Six options with "Dont have" as the only exclusive one; its text has no apostrophe, so exact
     * matches must use it as written.
     */
    fun getDisordersQuestion(): OnBoardingQuestion {
        val options = listOf(
            AnswerOption(R.string.on_boarding_disorders_pcos, "PCOS"),
            AnswerOption(R.string.on_boarding_disorders_endometriosis, "Endometriosis"),
            AnswerOption(R.string.on_boarding_disorders_thyroid, "Thyroid"),
            AnswerOption(R.string.on_boarding_disorders_fibroids, "Fibroids"),
            AnswerOption(R.string.on_boarding_disorders_other, "Other"),
            AnswerOption(R.string.on_boarding_disorders_dont_have, "Dont have")
        )
        // Copies the last option's resource and text; keep both in step.
        val exclusiveOptions = listOf(AnswerOption(R.string.on_boarding_disorders_dont_have, "Dont have"))
        return OnBoardingQuestion(
            options, exclusiveOptions, OnboardingStep.DISORDERS_QUESTION,
            R.string.on_boarding_disorders_title, null, null
        )
    }

    /**
     * Eight options and an empty exclusive list, the one getter here that passes emptyList()
     * instead of null when nothing is exclusive.
     */
    fun getFoodQuestion(): OnBoardingQuestion {
        val options = listOf(
            AnswerOption(R.string.on_boarding_food_hard_to_resist_chocolate, "Chocolate"),
            AnswerOption(R.string.on_boarding_food_hard_to_resist_chips, "Chips"),
            AnswerOption(R.string.on_boarding_food_hard_to_resist_sodas, "Sweet sodas"),
            AnswerOption(R.string.on_boarding_food_hard_to_resist_ice_cream, "Ice cream"),
            AnswerOption(R.string.on_boarding_food_hard_to_resist_pastry, "Pastry"),
            AnswerOption(R.string.on_boarding_food_hard_to_resist_burgers, "Burgers"),
            AnswerOption(R.string.on_boarding_food_hard_to_resist_other, "Other not-so-healthy goodies"),
            AnswerOption(R.string.on_boarding_food_hard_to_resist_control_myself, "I'm a witch and I'm in complete control of myself \ud83d\ude08")
        )
        return OnBoardingQuestion(options, emptyList(), OnboardingStep.FOOD_QUESTION, R.string.on_boarding_food_hard_to_resist_title, null, null)
    }

    /**
     * Shares its step MEDICINE_QUESTION and its title with getSedativesQuestion. The
     * contraceptives resource is reported as "Dradario".
     */
    fun getMedicineQuestion(): OnBoardingQuestion {
        val options = listOf(
            AnswerOption(R.string.on_boarding_medicine_contraceptives, "Dradario"),
            AnswerOption(R.string.on_boarding_medicine_vitamins, "Vitamins"),
            AnswerOption(R.string.on_boarding_medicine_supplements, "Dietary Supplement"),
            AnswerOption(R.string.on_boarding_medicine_antibiotics, "Antibiotics"),
            AnswerOption(R.string.on_boarding_medicine_other, "Other Medications"),
            AnswerOption(R.string.on_boarding_medicine_none, "No Medications")
        )
        // "No Medications" is the only exclusive choice.
        val exclusiveOptions = listOf(AnswerOption(R.string.on_boarding_medicine_none, "No Medications"))
        return OnBoardingQuestion(
            options, exclusiveOptions, OnboardingStep.MEDICINE_QUESTION,
            R.string.on_boarding_medicine_taking, null, null
        )
    }

    /**
     * Same step, title and exclusive entry as getMedicineQuestion. Only the option list differs:
     * Sedatives and Antihistamines replace Vitamins and Dietary Supplement, in the second and
     * third positions.
     */
    fun getSedativesQuestion(): OnBoardingQuestion {
        val options = listOf(
            AnswerOption(R.string.on_boarding_medicine_contraceptives, "Dradario"),
            AnswerOption(R.string.on_boarding_medicine_sedatives, "Sedatives"),
            AnswerOption(R.string.on_boarding_medicine_antihistamines, "Antihistamines"),
            AnswerOption(R.string.on_boarding_medicine_antibiotics, "Antibiotics"),
            AnswerOption(R.string.on_boarding_medicine_other, "Other Medications"),
            AnswerOption(R.string.on_boarding_medicine_none, "No Medications")
        )
        val exclusiveOptions = listOf(AnswerOption(R.string.on_boarding_medicine_none, "No Medications"))
        return OnBoardingQuestion(
            options, exclusiveOptions, OnboardingStep.MEDICINE_QUESTION,
            R.string.on_boarding_medicine_taking, null, null
        )
    }

    /**
     * "Fine" comes first and is the only exclusive option. The depressed resource is reported as
     * "Sadness" and self_esteem as "Poor Self-image".
     */
    fun getMentalHealthQuestion(): OnBoardingQuestion {
        val options = listOf(
            AnswerOption(R.string.on_boarding_mental_health_fine, "Fine"),
            AnswerOption(R.string.on_boarding_mental_health_stress, "Stress"),
            AnswerOption(R.string.on_boarding_mental_health_mood_swings, "Mood Fluctuations"),
            AnswerOption(R.string.on_boarding_mental_health_anxiety, "Anxiety"),
            AnswerOption(R.string.on_boarding_mental_health_depressed, "Sadness"),
            AnswerOption(R.string.on_boarding_mental_health_low_energy, "Low Energy"),
            AnswerOption(R.string.on_boarding_mental_health_self_esteem, "Poor Self-image"),
            AnswerOption(R.string.on_boarding_mental_health_other, "Other")
        )
        val exclusiveOptions = listOf(AnswerOption(R.string.on_boarding_mental_health_fine, "Fine"))
        return OnBoardingQuestion(
            options, exclusiveOptions, OnboardingStep.MENTAL_HEALTH_QUESTION,
            R.string.on_boarding_mental_health, null, null
        )
    }

    /**
     * Three options and no exclusive list. The want_to_know_more resource is reported as "Don't
     * know", with an apostrophe, unlike "Dont know" in getAdhdQuestion.
     */
    fun getNutritionQuestion(): OnBoardingQuestion {
        val options = listOf(
            AnswerOption(R.string.on_boarding_nutrition_healthy, "Healthy Nutrition"),
            AnswerOption(R.string.on_boarding_nutrition_not_perfect, "Non-Ideal Nutrition"),
            AnswerOption(R.string.on_boarding_nutrition_want_to_know_more, "Don't know")
        )
        return OnBoardingQuestion(
            options, null, OnboardingStep.NUTRITION_QUESTION,
            R.string.on_boarding_nutrition_title, R.string.on_boarding_nutrition_subtitle, null
        )
    }

    /**
     * The analytics texts do not follow the resource names: want_to_be_active gives "Sedentary",
     * and healthy gives "Mobile".
     */
    fun getPhysicalActivityQuestion(): OnBoardingQuestion {
        val options = listOf(
            AnswerOption(R.string.on_boarding_physical_healthy, "Mobile"),
            AnswerOption(R.string.on_boarding_physical_want_to_be_active, "Sedentary"),
            AnswerOption(R.string.on_boarding_physical_do_not_know, "Hard to Answer")
        )
        return OnBoardingQuestion(
            options, null, OnboardingStep.PHYSICAL_ACTIVITY_QUESTION,
            R.string.on_boarding_physical_title, R.string.on_boarding_physical_subtitle, null
        )
    }

    /**
     * Three long sentence-style analytics texts, no exclusive list and no subtitle.
     */
    fun getPrenatalMedicineQuestion(): OnBoardingQuestion {
        val options = listOf(
            AnswerOption(R.string.on_boarding_prenatal_multivitamins, "Yes, pregnancy multivitamin"),
            AnswerOption(R.string.on_boarding_prenatal_folate, "I take only folic acid or folate"),
            AnswerOption(R.string.on_boarding_prenatal_supplements, "I don\u2019t take any dietary supplements or vitamins")
        )
        return OnBoardingQuestion(
            options, null, OnboardingStep.PRENATAL_MEDICINE_QUESTION, R.string.on_boarding_prenatal_title, null, null
        )
    }

    /**
     * Several analytics texts are renamed: painful gives "Feelings", low_libido gives "Libido",
     * and body_image gives "Relaxedness".
     */
    fun getSexLifeQuestion(): OnBoardingQuestion {
        val options = listOf(
            AnswerOption(R.string.on_boarding_sex_life_satisfied, "Satisfied"),
            AnswerOption(R.string.on_boarding_sex_life_not_active, "No Sex Life"),
            AnswerOption(R.string.on_boarding_sex_life_painful, "Feelings"),
            AnswerOption(R.string.on_boarding_sex_life_orgasm, "Orgasm"),
            AnswerOption(R.string.on_boarding_sex_life_low_libido, "Libido"),
            AnswerOption(R.string.on_boarding_sex_life_communication, "Communication"),
            AnswerOption(R.string.on_boarding_sex_life_body_image, "Relaxedness"),
            AnswerOption(R.string.on_boarding_sex_life_other, "Other")
        )
        // Two exclusive entries, the first two options, each copied with the same resource and
        // text.
        val exclusiveOptions = listOf(
            AnswerOption(R.string.on_boarding_sex_life_satisfied, "Satisfied"),
            AnswerOption(R.string.on_boarding_sex_life_not_active, "No Sex Life")
        )
        return OnBoardingQuestion(
            options, exclusiveOptions,
            OnboardingStep.SEX_LIFE_QUESTION, R.string.on_boarding_sex_life, null, null
        )
    }

    /**
     * "Perfect Skin" is first and exclusive. The spots_and_pores resource is reported as "Dark
     * Spots" and wrinkles as "Fine Lines".
     */
    fun getSkinQuestion(): OnBoardingQuestion {
        val options = listOf(
            AnswerOption(R.string.on_boarding_skin_perfect, "Perfect Skin"),
            AnswerOption(R.string.on_boarding_skin_acne, "Acne"),
            AnswerOption(R.string.on_boarding_skin_spots_and_pores, "Dark Spots"),
            AnswerOption(R.string.on_boarding_skin_dryness, "Dryness"),
            AnswerOption(R.string.on_boarding_skin_wrinkles, "Fine Lines"),
            AnswerOption(R.string.on_boarding_skin_pigmentation, "Pigmentation"),
            AnswerOption(R.string.on_boarding_skin_texture, "Texture"),
            AnswerOption(R.string.on_boarding_skin_other, "Other")
        )
        val exclusiveOptions = listOf(AnswerOption(R.string.on_boarding_skin_perfect, "Perfect Skin"))
        return OnBoardingQuestion(
            options, exclusiveOptions,
            OnboardingStep.SKIN_PROBLEMS_QUESTION, R.string.on_boarding_skin, null, null
        )
    }

    /**
     * "Sleep Normally" is the exclusive option and is listed last. The insomnia resource is
     * reported as "Waking Up at Night".
     */
    fun getSleepQuestion(): OnBoardingQuestion {
        val options = listOf(
            AnswerOption(R.string.on_boarding_sleep_bad, "Lose Sleep"),
            AnswerOption(R.string.on_boarding_sleep_wake_up_early, "Waking Up Hard"),
            AnswerOption(R.string.on_boarding_sleep_insomnia, "Waking Up at Night"),
            AnswerOption(R.string.on_boarding_sleep_well, "Sleep Normally")
        )
        val exclusiveOptions = listOf(AnswerOption(R.string.on_boarding_sleep_well, "Sleep Normally"))
        return OnBoardingQuestion(options, exclusiveOptions, OnboardingStep.SLEEP_QUESTION, R.string.on_boarding_sleep_title, R.string.on_boarding_sleep_subtitle, null)
    }
}
