/*
 * Builds the question pages for the pregnancy-planning part of onboarding, each as an
 * OnBoardingQuestion holding its answer options, step, title and optional subtitle resource. The
 * two date pages compute six month options from today's date when called, so their labels move
 * forward as the calendar does. The other pages use fixed resource-backed options, and the
 * how-long page changes its first choices based on a flag.
 */
package app.planning

import android.content.Context
import app.date.DateFormatter
import app.onboarding.OnboardingStep
import app.onboarding.question.OnBoardingQuestion
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption as ResourceAnswerOption
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as TextAnswerOption
import org.threeten.bp.LocalDate

object PregnancyPlanningQuestions {

	fun conceiveDatePage(context: Context): OnBoardingQuestion {
		val now = LocalDate.now()
		val answerOptions = mutableListOf<TextAnswerOption>()
		// Six options cover the current month and the next five; each option's value is its
		// 1-based position ("1" to "6"), not the month itself.
		repeat(6) {
			// plusMonths clamps to the last valid day, so from 31 January the next option starts
			// on the last day of February.
			val monthDate = now.plusMonths(it.toLong())
			// The subtitle shows the month that falls 280 days after the option's month date; from
			// 15 March this is 20 December, so "December" with its year appears under "March".
			val subtitle = context.getString(
				R.string.on_boarding_planning_pregnancy_how_soon_conceive_delivery,
				DateFormatter.formatMonthWithYear(monthDate.plusDays(280))
			)
			answerOptions += TextAnswerOption(
				TextAnswerOption.AnswerText.TitleSubtitleAnswerText(
					DateFormatter.formatMonthWithYear(monthDate),
					subtitle
				),
				(it + 1).toString()
			)
		}
		return OnBoardingQuestion(
			answerOptions.toList(),
			exclusiveAnswers = null,
			step = OnboardingStep.PLANNING_CONCEIVE_DATE,
			titleRes = R.string.on_boarding_planning_pregnancy_how_soon_conceive_title,
			subtitleRes = null,
		)
	}

	/**
	 * Uses the same six month dates and "1" to "6" values as conceiveDatePage, but shows only the
	 * month 280 days later as the title, so it needs no Context.
	 */
	fun dueDatePage(): OnBoardingQuestion {
		val now = LocalDate.now()
		val answerOptions = mutableListOf<TextAnswerOption>()
		repeat(6) {
			val monthDate = now.plusMonths(it.toLong())
			val dueDate = monthDate.plusDays(280)
			answerOptions += TextAnswerOption(
				TextAnswerOption.AnswerText.TitleAnswerText(DateFormatter.formatMonthWithYear(dueDate)),
				(it + 1).toString()
			)
		}
		return OnBoardingQuestion(
			answerOptions.toList(),
			exclusiveAnswers = null,
			step = OnboardingStep.PLANNING_DUE_DATE,
			titleRes = R.string.on_boarding_planning_pregnancy_due_date_title,
			subtitleRes = null,
		)
	}

	fun howLongPage(isEditHowLongExp: Boolean): OnBoardingQuestion {
		val answerOptions = mutableListOf<ResourceAnswerOption>()
		// In edit mode a single under-12-months option replaces the two shorter ranges, giving
		// five options instead of six; the second argument of each option is a fixed English label
		// alongside its string resource.
		if (isEditHowLongExp) {
			answerOptions += ResourceAnswerOption(R.string.on_boarding_planning_pregnancy_how_long_less_than_12, "Less than 12 months")
		} else {
			answerOptions += ResourceAnswerOption(R.string.on_boarding_planning_pregnancy_how_long_less_than_6, "Less than 6 months")
			answerOptions += ResourceAnswerOption(R.string.on_boarding_planning_pregnancy_how_long_6_12, "6-12 months")
		}
		answerOptions += listOf(
			ResourceAnswerOption(R.string.on_boarding_planning_pregnancy_how_long_1_2, "1 to 2 years"),
			ResourceAnswerOption(R.string.on_boarding_planning_pregnancy_how_long_2_3, "2 to 3 years"),
			ResourceAnswerOption(R.string.on_boarding_planning_pregnancy_how_long_3_4, "3 to 4 years"),
			ResourceAnswerOption(R.string.on_boarding_planning_pregnancy_how_long_more_than_4, "Over 4 years"),
		)
		return OnBoardingQuestion(
			answerOptions,
			exclusiveAnswers = null,
			step = OnboardingStep.PLANNING_HOW_LONG,
			titleRes = R.string.on_boarding_planning_pregnancy_how_long_title,
			subtitleRes = null,
		)
	}

	fun motherhoodPage(): OnBoardingQuestion {
		val answerOptions = listOf(
			ResourceAnswerOption(R.string.on_boarding_planning_pregnancy_expectations_moments, "Happy moments with my child"),
			ResourceAnswerOption(R.string.on_boarding_planning_pregnancy_expectations_love, "Unconditional love and bond with my little one"),
			ResourceAnswerOption(R.string.on_boarding_planning_pregnancy_expectations_joy, "The joy of creating and nurturing a new life"),
			ResourceAnswerOption(R.string.on_boarding_planning_pregnancy_expectations_teach, "Chances to teach my child everything I know"),
			ResourceAnswerOption(R.string.on_boarding_planning_pregnancy_expectations_pride, "Pride in myself and my child"),
		)
		// This is the only page here that passes an empty list for exclusiveAnswers rather than
		// null.
		return OnBoardingQuestion(
			answerOptions,
			exclusiveAnswers = emptyList(),
			step = OnboardingStep.PLANNING_MOTHERHOOD,
			titleRes = R.string.on_boarding_planning_pregnancy_expectations_title,
			subtitleRes = null,
		)
	}

	fun lifestylePage(): OnBoardingQuestion {
		val answerOptions = listOf(
			ResourceAnswerOption(R.string.on_boarding_planning_pregnancy_lifestyle_help, "Some Help"),
			ResourceAnswerOption(R.string.on_boarding_planning_pregnancy_lifestyle_improve, "I already have some healthy habits but want to improve further"),
			ResourceAnswerOption(R.string.on_boarding_planning_pregnancy_lifestyle_keep, "I\u2019m confident that my lifestyle keeps me healthy"),
		)
		// This is the only page here with a subtitle resource.
		return OnBoardingQuestion(
			answerOptions,
			exclusiveAnswers = null,
			step = OnboardingStep.PLANNING_LIFESTYLE,
			titleRes = R.string.on_boarding_planning_pregnancy_lifestyle_title_shortened,
			subtitleRes = R.string.on_boarding_planning_pregnancy_lifestyle_subtitle,
		)
	}
}
