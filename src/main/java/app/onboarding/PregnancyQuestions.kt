/*
 * Builds the pregnancy-related onboarding questions: number of children, whether this is a first
 * pregnancy, and feelings about being pregnant. Each factory constructs a new OnboardingQuestion
 * on every call from string-resource answers paired with plain-text values. The three factories
 * differ in which optional fields they fill: only firstPregnancyQuestion sets a skip step, and
 * only pregnantFeelingsQuestion sets a subtitle and a non-null multiple-choice list.
 */
package app.onboarding

import app.onboarding5.OnboardingStep
import question.OnboardingQuestion
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer

object PregnancyQuestions {
    fun numberOfKidsQuestion(): OnboardingQuestion =
        OnboardingQuestion(
            listOf(
                ResourceAnswer(R.string.on_boarding_number_of_kids_one, "1"),
                ResourceAnswer(R.string.on_boarding_number_of_kids_two, "2"),
                ResourceAnswer(R.string.on_boarding_number_of_kids_three, "3"),
                ResourceAnswer(R.string.on_boarding_number_of_kids_more_than_three, "More than 3"),
                ResourceAnswer(R.string.on_boarding_number_of_kids_do_not_know, "Don't know"),
                ResourceAnswer(R.string.on_boarding_number_of_kids_not_answer, "Prefer not to answer")
            ),
            multipleChoiceAnswers = null,
            step = OnboardingStep.NUMBER_OF_KIDS,
            title = R.string.on_boarding_number_of_kids_title,
            subTitle = null,
            skipStep = null
        )

    /**
     * This is the only question in these factories with a non-null skipStep, and that value is a
     * string resource id (R.string.on_boarding_app) rather than an OnboardingStep.
     */
    fun firstPregnancyQuestion(): OnboardingQuestion =
        OnboardingQuestion(listOf(
            ResourceAnswer(R.string.on_boarding_first_experience, "Yes"),
            ResourceAnswer(R.string.on_boarding_have_pregnancies, "No"),
            ResourceAnswer(R.string.on_boarding_do_not_answer, "Prefer No Answer"),
        ), multipleChoiceAnswers = null, step = OnboardingStep.PREGNANCY, title = R.string.on_boarding_first_pregnancy, subTitle = null, skipStep = R.string.on_boarding_app)

    /**
     * The multiple-choice list holds a second ResourceAnswer built from the same resource and text
     * as the last answer, "None", rather than the same instance. Code that compares the two lists
     * by reference rather than by equality finds no overlap.
     */
    fun pregnantFeelingsQuestion(): OnboardingQuestion =
        OnboardingQuestion(
            answers = listOf(
                ResourceAnswer(R.string.on_boarding_pregnant_feelings_excited, "Excited"),
                ResourceAnswer(R.string.on_boarding_pregnant_feelings_confident, "Confident"),
                ResourceAnswer(R.string.on_boarding_pregnant_feelings_anxious, "Anxious"),
                ResourceAnswer(R.string.on_boarding_pregnant_feelings_lonely, "Lonely"),
                ResourceAnswer(R.string.on_boarding_pregnant_feelings_none, "None")
            ),
            multipleChoiceAnswers = listOf(
                ResourceAnswer(R.string.on_boarding_pregnant_feelings_none, "None")
            ),
            step = OnboardingStep.PREGNANT_FEELINGS,
            title = R.string.on_boarding_pregnant_feelings_title,
            subTitle = R.string.on_boarding_pregnant_feelings_subtitle,
            skipStep = null
        )
}
