/*
 * Builds the onboarding questions of the pregnancy planning flow, each tied to its OnboardingStep
 * and title resource and none with a skip step. Three of them list fixed resource answers, each
 * paired with an English string. The conceive-date question computes its six answers from today's
 * date and needs a Context to format its subtitle string.
 */
package planning

import android.content.Context
import app.date.DateFormatter
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer
import org.threeten.bp.LocalDate
import question.OnboardingQuestion

/**
 * Factories for the pregnancy planning questions. Each call builds a new OnboardingQuestion.
 */
object PlanningQuestions {

    /**
     * Six fixed duration ranges, with no subtitle; multipleChoiceAnswers is null here, while
     * motherhoodExpectationsQuestion passes an empty list.
     */
    fun howLongQuestion(): OnboardingQuestion =
        OnboardingQuestion(
            listOf(
                ResourceAnswer(R.string.on_boarding_planning_pregnancy_how_long_less_than_6, "Less than 6 months"),
                ResourceAnswer(R.string.on_boarding_planning_pregnancy_how_long_6_12, "6-12 months"),
                ResourceAnswer(R.string.on_boarding_planning_pregnancy_how_long_1_2, "1 to 2 years"),
                ResourceAnswer(R.string.on_boarding_planning_pregnancy_how_long_2_3, "2 to 3 years"),
                ResourceAnswer(R.string.on_boarding_planning_pregnancy_how_long_3_4, "3 to 4 years"),
                ResourceAnswer(R.string.on_boarding_planning_pregnancy_how_long_more_than_4, "Over 4 years"),
            ),
            multipleChoiceAnswers = null,
            step = OnboardingStep.PLANNING_HOW_LONG,
            title = R.string.on_boarding_planning_pregnancy_how_long_title,
            subTitle = null,
            skipStep = null
        )

    /**
     * Six months counted from the current one; each answer also shows the delivery month, 280 days
     * later. The stored value is the one-based month offset, "1" to "6".
     */
    fun conceiveDateQuestion(context: Context): OnboardingQuestion {
        // The date is read once per call, so the months are fixed when the question is built and
        // do not move if it is shown later.
        val now = LocalDate.now()
        // The counter runs from 0 to 5 and gives month offsets from today: on 15 March, offset 0
        // is March and offset 5 is August.
        val answers = (0 until 6).map {
            // plusMonths keeps the day of the month where it can and clamps it otherwise, so 31
            // January plus one month falls in February, still the right month.
            val monthDate = now.plusMonths(it.toLong())
            // The delivery month is 280 days after the same day: from 15 March, 280 days later is
            // 20 December.
            val subtitle = context.getString(
                R.string.on_boarding_planning_pregnancy_how_soon_conceive_delivery,
                DateFormatter.formatMonthWithYear(monthDate.plusDays(280))
            )
            // The month is the title and the delivery text the subtitle, and the value is the
            // offset plus one, so the current month is stored as "1" and five months ahead as "6".
            Answer(
                Answer.AnswerText.TitleAndSubtitleText(DateFormatter.formatMonthWithYear(monthDate), subtitle),
                (it + 1).toString()
            )
        }
        return OnboardingQuestion(
            answers,
            multipleChoiceAnswers = null,
            step = OnboardingStep.PLANNING_CONCEIVE_DATE,
            title = R.string.on_boarding_planning_pregnancy_how_soon_conceive_title,
            subTitle = null,
            skipStep = null
        )
    }

    /**
     * The only question here whose multipleChoiceAnswers is an empty list rather than null.
     */
    fun motherhoodExpectationsQuestion(): OnboardingQuestion =
        OnboardingQuestion(
            listOf(
                ResourceAnswer(R.string.on_boarding_planning_pregnancy_expectations_moments, "Happy moments with my child"),
                ResourceAnswer(R.string.on_boarding_planning_pregnancy_expectations_love, "Unconditional love and bond with my little one"),
                ResourceAnswer(R.string.on_boarding_planning_pregnancy_expectations_joy, "The joy of creating and nurturing a new life"),
                ResourceAnswer(R.string.on_boarding_planning_pregnancy_expectations_teach, "Chances to teach my child everything I know"),
                ResourceAnswer(R.string.on_boarding_planning_pregnancy_expectations_pride, "Pride in myself and my child"),
            ),
            multipleChoiceAnswers = emptyList(),
            step = OnboardingStep.PLANNING_MOTHERHOOD,
            title = R.string.on_boarding_planning_pregnancy_expectations_title,
            subTitle = null,
            skipStep = null
        )

    /**
     * The only question here with a subtitle resource, and its title uses the shortened string.
     */
    fun lifestyleChangesQuestion(): OnboardingQuestion =
        OnboardingQuestion(
            listOf(
                ResourceAnswer(R.string.on_boarding_planning_pregnancy_lifestyle_help, "Some Help"),
                ResourceAnswer(R.string.on_boarding_planning_pregnancy_lifestyle_improve, "I already have some healthy habits but want to improve further"),
                ResourceAnswer(R.string.on_boarding_planning_pregnancy_lifestyle_keep, "I\u2019m confident that my lifestyle keeps me healthy"),
            ),
            multipleChoiceAnswers = null,
            step = OnboardingStep.PLANNING_LIFESTYLE,
            title = R.string.on_boarding_planning_pregnancy_lifestyle_title_shortened,
            subTitle = R.string.on_boarding_planning_pregnancy_lifestyle_subtitle,
            skipStep = null
        )
}
