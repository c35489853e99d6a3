package app.goals

import app.dradario.HealthGoal
import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * AddToEndSingle keeps only the latest call for replay to a reattached view. Skip calls are never
 * replayed.
 */
interface GoalsView : GameResultView {
    @AddToEndSingle
    fun showSelectedGoals(selectedGoals: List<HealthGoal?>?)

    @Skip
    fun showGoalsError()

    @AddToEndSingle
    fun showAvailability(isAvailable: Boolean)

    @Skip
    fun showGoalsLoading()

    @AddToEndSingle
    fun showSexGoalAvailability(isSexGoalAvailable: Boolean)
}
