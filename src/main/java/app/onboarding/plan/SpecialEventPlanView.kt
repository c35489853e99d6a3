package app.onboarding.plan

import app.presentation.GameResultView
import com.gartavio.womancalendar.onboarding.common.question.extras.EmojiAnswer
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalDate

/**
 * Plan step of the weight-loss flow for a user with a special event: the goal weight, the event
 * date if one was given, and the chosen event.
 */
interface SpecialEventPlanView : GameResultView {
    @AddToEndSingle
    fun showPlan(goalWeight: Float, isMetricSystem: Boolean, specialEventDate: LocalDate?)

    @AddToEndSingle
    fun showSpecialEventAnswer(answer: EmojiAnswer?)
}
