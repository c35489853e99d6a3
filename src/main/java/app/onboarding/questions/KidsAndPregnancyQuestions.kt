/*
 * Builds the onboarding questions about number of kids, first pregnancy and feelings during
 * pregnancy as OnBoardingQuestion values. Each factory call constructs a new question from an
 * AnswerOption list, then a second option list or null, an OnboardingStep and three
 * string-resource positions, the last two of which may be null. Nothing is cached or shared
 * between calls, so callers may invoke the factories in any order and as often as needed.
 */
package app.onboarding.questions

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption
import app.onboarding.OnboardingStep
import app.onboarding.question.OnBoardingQuestion

object KidsAndPregnancyQuestions {

    /**
     * Six options whose literals are strings, not numbers: "1", "2", "3", then "More than 3".
     * Editing a literal changes the value the option carries but not the resource text shown
     * beside it. The second argument is null here.
     */
    fun numberOfKidsQuestion() = OnBoardingQuestion(
        listOf(
            AnswerOption(
                R.string.on_boarding_number_of_kids_one,
                "1"
            ),
            AnswerOption(
                R.string.on_boarding_number_of_kids_two,
                "2"
            ),
            AnswerOption(
                R.string.on_boarding_number_of_kids_three,
                "3"
            ),
            AnswerOption(
                R.string.on_boarding_number_of_kids_more_than_three,
                "More than 3"
            ),
            AnswerOption(
                R.string.on_boarding_number_of_kids_do_not_know,
                "Don't know"
            ),
            AnswerOption(
                R.string.on_boarding_number_of_kids_not_answer,
                "Prefer not to answer"
            )
        ),
        null,
        OnboardingStep.NUMBER_OF_KIDS,
        R.string.on_boarding_number_of_kids_title,
        null,
        null
    )

    /**
     * The literal "Yes" is paired with on_boarding_first_experience and "No" with
     * on_boarding_have_pregnancies, so a literal and its resource must be changed together. This
     * is the only factory in these files with a non-null last argument, R.string.on_boarding_app.
     */
    fun firstPregnancyQuestion() = OnBoardingQuestion(
        listOf(
            AnswerOption(
                R.string.on_boarding_first_experience,
                "Yes"
            ),
            AnswerOption(
                R.string.on_boarding_have_pregnancies,
                "No"
            ),
            AnswerOption(
                R.string.on_boarding_do_not_answer,
                "Prefer No Answer"
            )
        ),
        null,
        OnboardingStep.PREGNANCY,
        R.string.on_boarding_first_pregnancy,
        null,
        R.string.on_boarding_app
    )


    /**
     * The second list holds a separately built "None" option with the same resource and literal as
     * the last entry of the first list, so any edit to one must be copied to the other. A resource
     * is also passed in the fifth position, which most factories here leave null.
     */
    fun pregnantFeelingsQuestion() = OnBoardingQuestion(
        listOf(
            AnswerOption(
                R.string.on_boarding_pregnant_feelings_excited,
                "Excited"
            ),
            AnswerOption(
                R.string.on_boarding_pregnant_feelings_confident,
                "Confident"
            ),
            AnswerOption(
                R.string.on_boarding_pregnant_feelings_anxious,
                "Anxious"
            ),
            AnswerOption(
                R.string.on_boarding_pregnant_feelings_lonely,
                "Lonely"
            ),
            AnswerOption(
                R.string.on_boarding_pregnant_feelings_none,
                "None"
            )
        ),
        listOf(
            AnswerOption(
                R.string.on_boarding_pregnant_feelings_none,
                "None"
            )
        ),
        OnboardingStep.PREGNANT_FEELINGS,
        R.string.on_boarding_pregnant_feelings_title,
        R.string.on_boarding_pregnant_feelings_subtitle,
        null
    )

}
