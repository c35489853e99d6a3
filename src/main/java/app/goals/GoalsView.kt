package app.goals

import app.dradario.HealthGoal
import app.presentation.GameResultView
import app.presentation.toStepResult
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import multigoal.MultichoiceGoalView
import onboarding7.Goal
import scope.ScopeResult

/**
 * AddToEndSingle keeps only the latest call for replay to a reattached view. Skip calls are never
 * replayed.
 */
interface GoalsView : GameResultView, MultichoiceGoalView {
    @AddToEndSingle
    fun showSelectedGoals(selectedGoals: List<HealthGoal>)

    @Skip
    fun showGoalsError()

    @AddToEndSingle
    fun showAvailability(isAvailable: Boolean)

    @Skip
    fun showGoalsLoading()

    @AddToEndSingle
    fun showSexGoalAvailability(isSexGoalAvailable: Boolean)

    // MultichoiceGoalPresenter reaches the screen through MultichoiceGoalView; these pass its calls
    // on to the methods above.

    /**
     * The goal list of this view offers no separate UNDERSTAND_BODY choice, so only the sex goal
     * flag is passed on.
     */
    override fun setInitialState(isSexGoalAvailable: Boolean, isUnderstandBodyGoalAvailable: Boolean) =
        showSexGoalAvailability(isSexGoalAvailable)

    /**
     * The list is already shown by setInitialState, as in the in-build goals step, so nothing is
     * left to do here.
     */
    override fun onDataLoaded() = Unit

    /**
     * Goals are matched by name, as the presenter matches them when it saves them.
     */
    override fun setSelectedGoals(selectedGoals: List<Goal>) =
        showSelectedGoals(selectedGoals.mapNotNull { goal -> HealthGoal.entries.firstOrNull { it.name == goal.name } })

    override fun setContinueEnabled(isEnabled: Boolean) = showAvailability(isEnabled)

    override fun showResult(result: ScopeResult) = showResult(result.toStepResult())

    /**
     * showGoalsLoading shows the restore dialog that the presenter asks for here.
     */
    override fun showRestoreCompleted() = showGoalsLoading()
}
