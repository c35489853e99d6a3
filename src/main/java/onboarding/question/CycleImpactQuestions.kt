/*
 * Builds the onboarding questions about the cycle's effect on diet, energy, mental health, skin
 * and sleep, returning a new OnBoardingQuestion on every call. Four of them share a three-answer
 * set of yes, no and not sure. The mental-health question offers eight answers and passes two of
 * them as exclusive. Each AnswerOption pairs a string resource with fixed English text, and each
 * question carries its own OnboardingStep and title resource.
 */
package onboarding.question

import app.onboarding.OnboardingStep
import com.gartavio.womancalendar.R
import app.onboarding.question.OnBoardingQuestion
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption

object CycleImpactQuestions {

    fun dietQuestion(): OnBoardingQuestion {
        val answers = listOf(
            AnswerOption(R.string.on_boarding_cycle_impact_yes, "Yes"),
            AnswerOption(R.string.on_boarding_cycle_impact_no, "No"),
            AnswerOption(R.string.on_boarding_cycle_impact_not_sure, "I'm not sure")
        )
        // The last two constructor arguments are passed by position as null, so their meaning
        // depends on OnBoardingQuestion's parameter order. Reordering that constructor would
        // silently change what these nulls fill.
        return OnBoardingQuestion(
            answers,
            exclusiveAnswers = null,
            step = OnboardingStep.CYCLE_DIET_QUESTION,
            titleRes = R.string.on_boarding_cycle_impact_diet_title,
            null,
            null
        )
    }

    /**
     * Same answers as dietQuestion. The title comes from the activity title resource, not an
     * energy-named one.
     */
    fun energyQuestion(): OnBoardingQuestion {
        val answers = listOf(
            AnswerOption(R.string.on_boarding_cycle_impact_yes, "Yes"),
            AnswerOption(R.string.on_boarding_cycle_impact_no, "No"),
            AnswerOption(R.string.on_boarding_cycle_impact_not_sure, "I'm not sure")
        )
        return OnBoardingQuestion(
            answers,
            exclusiveAnswers = null,
            step = OnboardingStep.CYCLE_ENERGY_QUESTION,
            titleRes = R.string.on_boarding_cycle_impact_activity_title,
            null,
            null
        )
    }

    fun mentalHealthQuestion(): OnBoardingQuestion {
        val answers = listOf(
            AnswerOption(R.string.on_boarding_cycle_impact_mood_swings, "Mood swings"),
            AnswerOption(R.string.on_boarding_cycle_impact_anxiety, "Anxiety"),
            AnswerOption(R.string.on_boarding_cycle_impact_fatigue, "Fatigue"),
            AnswerOption(R.string.on_boarding_cycle_impact_irritability, "Irritability"),
            AnswerOption(R.string.on_boarding_cycle_impact_low_mood, "Low mood"),
            AnswerOption(R.string.on_boarding_cycle_impact_pmdd, "I have Premenstrual Dysphoric Disorder (PMDD)"),
            AnswerOption(R.string.on_boarding_cycle_impact_nothing, "No, nothing I can think of"),
            AnswerOption(R.string.on_boarding_cycle_impact_like_to_know, "Not sure, I'd like to know more")
        )
        // New instances that equal the last two answers in both resource and text. Matching them
        // against the chosen answers therefore depends on how AnswerOption compares instances, and
        // editing one list without the other would break that match.
        val conflictingAnswers = listOf(
            AnswerOption(R.string.on_boarding_cycle_impact_nothing, "No, nothing I can think of"),
            AnswerOption(R.string.on_boarding_cycle_impact_like_to_know, "Not sure, I'd like to know more")
        )

        return OnBoardingQuestion(
            answers,
            exclusiveAnswers = conflictingAnswers,
            step = OnboardingStep.CYCLE_MENTAL_HEALTH_QUESTION,
            titleRes = R.string.on_boarding_cycle_impact_mental_health_title,
            null,
            null
        )
    }

    fun skinQuestion(): OnBoardingQuestion {
        val answers = listOf(
            AnswerOption(R.string.on_boarding_cycle_impact_yes, "Yes"),
            AnswerOption(R.string.on_boarding_cycle_impact_no, "No"),
            AnswerOption(R.string.on_boarding_cycle_impact_not_sure, "I'm not sure")
        )
        return OnBoardingQuestion(
            answers,
            exclusiveAnswers = null,
            step = OnboardingStep.CYCLE_SKIN_QUESTION,
            titleRes = R.string.on_boarding_cycle_impact_skin_title,
            null,
            null
        )
    }

    /**
     * Shaped the same as dietQuestion, skinQuestion and energyQuestion. Only the step and title
     * resource differ.
     */
    fun sleepQuestion(): OnBoardingQuestion {
        val answers = listOf(
            AnswerOption(R.string.on_boarding_cycle_impact_yes, "Yes"),
            AnswerOption(R.string.on_boarding_cycle_impact_no, "No"),
            AnswerOption(R.string.on_boarding_cycle_impact_not_sure, "I'm not sure")
        )
        return OnBoardingQuestion(
            answers,
            exclusiveAnswers = null,
            step = OnboardingStep.CYCLE_SLEEP_QUESTION,
            titleRes = R.string.on_boarding_cycle_impact_sleep_title,
            null,
            null
        )
    }
}
