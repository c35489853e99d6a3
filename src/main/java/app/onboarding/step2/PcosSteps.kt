/*
 * Builds the eleven yes/no style onboarding questions of the assessment, each bound to an
 * ASSESSMENT_STEP_n id that matches the ProgressParam position of the same question in
 * AssessmentQuestion. Three shared answer lists are built once when the object is first used. The
 * question getters pick from them: steps 1 to 8 use plain yes/no, step 9 adds a not-planned
 * option, and steps 10 and 11 add a do-not-know option. Because each property is a getter, every
 * read creates a new OnBoardingQuestion, but all of those instances share the same answer list
 * objects.
 */
package app.onboarding.step2

import com.gartavio.womancalendar.R

import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.question.extras.AssessmentAnswer as AnswerOption
import question.OnboardingQuestion as OnBoardingQuestion

object PcosSteps {

    /**
     * Yes carries the value 1 and no carries 0. Every option added in the derived lists below also
     * carries 0, so by value they cannot be told apart from no.
     */
    private val yesNoOptions = listOf(
        AnswerOption(R.string.pcos_assessment_yes, 1),
        AnswerOption(R.string.pcos_assessment_no, 0)
    )

    /**
     * toMutableList copies the two base entries before the third is appended, so yesNoOptions
     * itself keeps exactly two options.
     */
    private val doNotKnowOptions = yesNoOptions.toMutableList()
        .also { it.add(AnswerOption(R.string.pcos_assessment_do_not_know, 0)) }

    /**
     * Also built from a copy, giving yes, no and the not-planned option, in that order.
     */
    private val notPlannedOptions = yesNoOptions.toMutableList()
        .also { it.add(AnswerOption(R.string.pcos_assessment_conceiving_not_planned_yet, 0)) }

    /**
     * The only question that sets a subtitle; every other step passes null. The unnamed null
     * arguments rely on their position in the OnBoardingQuestion constructor.
     */
    val longCyclesStep: OnBoardingQuestion
        get() = OnBoardingQuestion(
            answers = yesNoOptions,
            null,
            step = OnboardingStep.ASSESSMENT_STEP_1,
            title = R.string.pcos_assessment_long_cycles_title,
            subTitle = R.string.pcos_assessment_long_cycles_subtitle,
            null
        )

    val unpredictableStep: OnBoardingQuestion
        get() = OnBoardingQuestion(
            answers = yesNoOptions,
            null,
            step = OnboardingStep.ASSESSMENT_STEP_2,
            title = R.string.pcos_assessment_unpredictable_title,
            subTitle = null,
            null
        )

    val hairLossStep: OnBoardingQuestion
        get() = OnBoardingQuestion(
            answers = yesNoOptions,
            null,
            step = OnboardingStep.ASSESSMENT_STEP_3,
            title = R.string.pcos_assessment_hair_loss_title,
            subTitle = null,
            null
        )

    val hairGrowthStep: OnBoardingQuestion
        get() = OnBoardingQuestion(
            answers = yesNoOptions,
            null,
            step = OnboardingStep.ASSESSMENT_STEP_4,
            title = R.string.pcos_assessment_hair_growth_title,
            subTitle = null,
            null
        )

    val acneStep: OnBoardingQuestion
        get() = OnBoardingQuestion(
            answers = yesNoOptions,
            null,
            step = OnboardingStep.ASSESSMENT_STEP_5,
            title = R.string.pcos_assessment_acne_title,
            subTitle = null,
            null
        )

    val weightStep: OnBoardingQuestion
        get() = OnBoardingQuestion(
            answers = yesNoOptions,
            null,
            step = OnboardingStep.ASSESSMENT_STEP_6,
            title = R.string.pcos_assessment_weight_title,
            subTitle = null,
            null
        )

    val weightGainStep: OnBoardingQuestion
        get() = OnBoardingQuestion(
            answers = yesNoOptions,
            null,
            step = OnboardingStep.ASSESSMENT_STEP_7,
            title = R.string.pcos_assessment_weight_gain_title,
            subTitle = null,
            null
        )

    val relativesStep: OnBoardingQuestion
        get() = OnBoardingQuestion(
            answers = yesNoOptions,
            null,
            step = OnboardingStep.ASSESSMENT_STEP_8,
            title = R.string.pcos_assessment_relatives_title,
            subTitle = null,
            null
        )

    /**
     * The only step whose answers include the not-planned option.
     */
    val conceivingStep: OnBoardingQuestion
        get() = OnBoardingQuestion(
            answers = notPlannedOptions,
            null,
            step = OnboardingStep.ASSESSMENT_STEP_9,
            title = R.string.pcos_assessment_conceiving_title,
            subTitle = null,
            null
        )

    /**
     * Shares the do-not-know list with ultrasoundStep.
     */
    val maleHormonesStep: OnBoardingQuestion
        get() = OnBoardingQuestion(
            answers = doNotKnowOptions,
            null,
            step = OnboardingStep.ASSESSMENT_STEP_10,
            title = R.string.pcos_assessment_male_hormones_title,
            subTitle = null,
            null
        )

    /**
     * This is the last step.
     */
    val ultrasoundStep: OnBoardingQuestion
        get() = OnBoardingQuestion(
            answers = doNotKnowOptions,
            null,
            step = OnboardingStep.ASSESSMENT_STEP_11,
            title = R.string.pcos_assessment_ultrasound_title,
            subTitle = null,
            null
        )
}
